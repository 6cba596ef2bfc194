/*
 * Starts MainActivity under Robolectric with content.base aimed at a local ContentServer that
 * serves a per-test temporary folder. It checks the image requests and the version kept in the
 * background_cache preferences, and it drives the text field, time chip and clock face directly.
 * waitFor lets background HTTP work finish by idling the main looper in real time.
 */
package com.brateza.bin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.ChipTextInputComboView;
import com.google.android.material.timepicker.ClockFaceView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import server.ContentServer;

/** Starts MainActivity as the manifest does, its image views pointed at the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The value has no sub-second part, so it survives the whole-second Last-Modified header and
     * compares equal to the stored version; tests add 60_000 to make a version one minute newer.
     */
    private static final long T0 = 1_700_000_000_000L;
    /**
     * The server ignores the query, so the v value shows which version each background request
     * asked for.
     */
    private static final String GET_FUNDO = "GET /api/v1/fundo?v=";
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;
    private SharedPreferences prefs;
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(0, folder.getRoot());
        // This is set before any activity starts, because Api.url reads the property on each call.
        System.setProperty("content.base", server.base());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("background_cache", 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until done holds, within ten seconds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Real sleeps between rounds give the HTTP threads time to work, while idle() runs the
        // callbacks they posted to the main thread.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private File image(String name, long modified) throws Exception {
        // The path mirrors the request path, since the server resolves /api/v1/name against the
        // folder.
        File file = new File(folder.getRoot(), "api/v1/" + name);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        file.setLastModified(modified);
        return file;
    }

    private <T extends View> T start(int id) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().findViewById(id);
    }

    /** Idles a second for the HEAD checks, then lists the backgrounds asked for. */
    private List<String> fundoGets() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        // It waits the full second even when nothing is pending, so late checks still get
        // recorded.
        waitFor(() -> System.currentTimeMillis() > end);
        // distinct() folds repeated fetches of one version into a single entry.
        return server.requests.stream().filter(r -> r.startsWith(GET_FUNDO)).distinct().collect(Collectors.toList());
    }

    private static AccessibilityNodeInfo node(View view) {
        // A fresh node is built on each call, so every assertion sees the view's current state.
        return view.createAccessibilityNodeInfo();
    }

    @Test
    public void logoShowsTheServersImage() throws Exception {
        image("logo", T0);
        ImageView logo = start(R.id.logo);
        waitFor(() -> logo.getDrawable() != null);
        assertTrue(server.requests.contains("GET /api/v1/logo"));
    }

    @Test
    public void firstStartStoresAndShowsTheServersVersion() throws Exception {
        image("fundo", T0);
        ImageView background = start(R.id.background);
        waitFor(() -> background.getDrawable() != null);
        assertEquals(T0, prefs.getLong("version", 0));
        assertEquals(List.of(GET_FUNDO + T0), fundoGets());
    }

    @Test
    public void storedVersionShowsAtOnceAndOnlyANewerOneReplacesIt() throws Exception {
        // commit() writes synchronously, so the version is stored before the activity reads it.
        prefs.edit().putLong("version", T0).commit();
        File fundo = image("fundo", T0);
        ImageView background = start(R.id.background);
        waitFor(() -> background.getDrawable() != null);
        assertEquals(List.of(GET_FUNDO + T0), fundoGets());
        fundo.setLastModified(T0 + 60_000);
        // Regaining window focus is expected to start another check.
        background.dispatchWindowFocusChanged(true);
        waitFor(() -> prefs.getLong("version", 0) == T0 + 60_000 && server.requests.contains(GET_FUNDO + (T0 + 60_000)));
    }

    @Test
    public void failedChecksStoreNothingAndKeepTheShownVersion() throws Exception {
        prefs.edit().putLong("version", T0).commit();
        File fundo = image("fundo", T0);
        ImageView background = start(R.id.background);
        waitFor(() -> background.getDrawable() != null);
        fundo.delete(); // a 404 has no Last-Modified
        background.dispatchWindowFocusChanged(true);
        // This lets the check against the missing file finish before the server stops.
        fundoGets();
        server.stop();
        background.dispatchWindowFocusChanged(true);
        // Neither the 404 nor the failed connection led to a new fetch or a new stored version,
        // and the shown image stays.
        assertEquals(List.of(GET_FUNDO + T0), fundoGets());
        assertEquals(T0, prefs.getLong("version", 0));
        assertNotNull(background.getDrawable());
    }

    @Test
    public void textFieldStartStripShowsTintedIconAndPrefixOrHides() {
        TextInputLayout layout = start(R.id.text_field);
        assertEquals("Location", layout.b.d_2.getContentDescription());
        Object tint = layout.b.d_2.getDrawable().getConstantState();
        // The tint and blend mode are read by reflection from the drawable's constant state.
        assertEquals(0xFF1565C0, ((ColorStateList) getField(tint, "mTint")).getDefaultColor());
        assertEquals(BlendMode.SRC_IN, getField(tint, "mBlendMode"));
        assertEquals("@", layout.b.b.getText().toString());
        // o() sizes e's blank start drawable to the strip width minus e's start padding, so
        // together they span the strip.
        assertEquals(layout.b.getWidth(), layout.e.getPaddingStart() + layout.e.getCompoundDrawablesRelative()[0].getBounds().width());

        layout.b.a(null);
        layout.b.c = null;
        layout.b.d();
        assertEquals(View.GONE, layout.b.getVisibility());
        // While the strip isn't visible, o() gives e no start drawable.
        assertNull(layout.e.getCompoundDrawablesRelative()[0]);
        TextInputLayout emptyPrefix = new TextInputLayout(controller.get(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.prefixText, "").build());
        assertEquals(View.GONE, emptyPrefix.b.getVisibility());
    }

    @Test
    public void textFieldNodeSpeaksTextHintPlaceholderAndRelations() {
        TextInputLayout layout = start(R.id.text_field);
        EditText edit = layout.e;
        assertEquals("City, Paris", node(edit).getText().toString());
        assertEquals("City", node(edit).getHintText().toString());
        assertTrue(node(edit).isShowingHintText());
        // The field is read after the view showing the @ prefix.
        assertEquals(AccessibilityNodeInfo.obtain(layout.b.b), node(edit).getTraversalAfter());
        // The helper text view labels the field: its source node id must match the field's
        // mLabelForId, which is read by reflection.
        assertEquals(callInstanceMethod(node(layout.k.r), "getSourceNodeId"), (Object) getField(node(edit), "mLabelForId"));
        // With focus on the end icon, e loses focus and p() restores the hint, so the node text
        // drops to the hint alone.
        layout.f0_3.requestFocus();
        assertEquals("City", node(edit).getText().toString());

        edit.setText("0123456789");
        assertEquals("0123456789", node(edit).getText().toString());
        assertFalse(node(edit).isShowingHintText());
        // Within the limit of ten the node reports the maximum length; past it, the node reports
        // -1 and uses the counter's overflow description as its error.
        assertEquals(10, node(edit).getMaxTextLength());
        edit.setText("012345678901");
        assertEquals(-1, node(edit).getMaxTextLength());
        assertEquals("Character limit exceeded 12 of 10", node(edit).getError().toString());
        layout.setError("Too long");
        assertEquals("Too long", node(edit).getError().toString());

        layout.b.c = null;
        layout.b.d();
        assertEquals(AccessibilityNodeInfo.obtain(layout.b.d_2), node(edit).getTraversalAfter());
    }

    @Test
    public void textFieldCheckedEndIconComesBackAndALowEditTextIsRaised() {
        // The click toggles the end icon on; recreate() then saves and restores the layout's
        // state.
        this.<TextInputLayout>start(R.id.text_field).f0_3.performClick();
        controller.recreate();
        // This runs the work that onRestoreInstanceState posts for a checked icon.
        shadowOf(Looper.getMainLooper()).idle();
        TextInputLayout layout = controller.get().findViewById(R.id.text_field);
        assertTrue(layout.f0_3.isChecked());

        layout.e.setPadding(0, 0, 0, 0);
        // Zero padding and tiny text make e shorter than the end icon, so onMeasure raises its
        // minimum height to the taller of the strip and the icon.
        layout.e.setTextSize(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(layout.f0_3.getHeight(), layout.e.getMinimumHeight());
        assertEquals(layout.f0_3.getHeight(), layout.e.getHeight());
    }

    @Test
    public void timeChipShowsTheTypedValueAsTwoDigits() {
        ChipTextInputComboView combo = start(R.id.hour_input);
        combo.b.setText("7");
        assertEquals("07", combo.a.getText().toString());
        combo.b.setText("");
        assertEquals("00", combo.a.getText().toString());
    }

    @Test
    public void clockLabelNodesAndClicksTurnTheHand() {
        ClockFaceView face = start(R.id.clock_face);
        assertTrue(face.w.get(3).performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
        // Label 3 sits at 3 × 30 = 90 degrees, checked within one degree.
        assertEquals(90, face.t.a, 1);
        for (int i = 0; i < 12; i++) {
            AccessibilityNodeInfo node = node(face.w.get(i));
            assertEquals(i, node.getCollectionItemInfo().getColumnIndex());
            assertEquals(i == 3, node.getCollectionItemInfo().isSelected());
            // Each label is read after the previous one, and label 0 has none before it.
            assertEquals(i == 0 ? null : AccessibilityNodeInfo.obtain(face.w.get(i - 1)), node.getTraversalAfter());
            assertTrue(node.isClickable() && node.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        }
        face.w.get(5).performAccessibilityAction(AccessibilityNodeInfo.ACTION_SELECT, null);
        assertTrue(face.w.get(5).isSelected());
        // Select marks label 5 but leaves the hand where the click put it.
        assertEquals(90, face.t.a, 1);
    }
}
