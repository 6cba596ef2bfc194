package n0;

import java.util.WeakHashMap;

/** View helpers; a is read before padding and live-region calls. */
public final class s0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
