package com.brateza.bin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;

/** Starts MainActivity as the manifest does, its views pointed at the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final long T0 = 1_700_000_000_000L;
    private static final long T1 = T0 + 60_000;
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(0, folder.getRoot());
        System.setProperty("content.base", server.base());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until done holds, within ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private File image(String name, long modified) throws Exception {
        File file = new File(folder.getRoot(), "api/v1/" + name);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        file.setLastModified(modified);
        return file;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("background_cache", Context.MODE_PRIVATE);
    }

    private ImageView start(int id) {
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(id);
    }

    private long count(String request) {
        return server.requests.stream().filter(request::equals).count();
    }

    /** Waits for the HEAD checks started so far, then lists the background images asked for. */
    private List<String> settledFundoGets(long heads) throws InterruptedException {
        waitFor(() -> count("HEAD /api/v1/fundo") >= heads);
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        return server.requests.stream().filter(r -> r.startsWith("GET /api/v1/fundo")).distinct()
                .collect(Collectors.toList());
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
        assertEquals(T0, prefs().getLong("version", 0));
        assertEquals(List.of("GET /api/v1/fundo?v=" + T0), settledFundoGets(1));
    }

    @Test
    public void storedVersionShowsAtOnceAndOnlyANewerOneReplacesIt() throws Exception {
        prefs().edit().putLong("version", T0).commit();
        File fundo = image("fundo", T0);
        ImageView background = start(R.id.background);
        waitFor(() -> background.getDrawable() != null);
        assertEquals(List.of("GET /api/v1/fundo?v=" + T0), settledFundoGets(1));

        fundo.setLastModified(T1);
        background.dispatchWindowFocusChanged(true);
        waitFor(() -> prefs().getLong("version", 0) == T1
                && server.requests.contains("GET /api/v1/fundo?v=" + T1) && background.getDrawable() != null);
    }

    @Test
    public void failedChecksStoreNothingAndKeepTheShownVersion() throws Exception {
        prefs().edit().putLong("version", T0).commit();
        File fundo = image("fundo", T0);
        ImageView background = start(R.id.background);
        waitFor(() -> background.getDrawable() != null);
        long heads = count("HEAD /api/v1/fundo");
        fundo.delete();
        background.dispatchWindowFocusChanged(true);
        settledFundoGets(heads + 1);
        server.stop();
        background.dispatchWindowFocusChanged(true);
        assertEquals(List.of("GET /api/v1/fundo?v=" + T0), settledFundoGets(0));
        assertEquals(T0, prefs().getLong("version", 0));
        assertNotNull(background.getDrawable());
    }
}
