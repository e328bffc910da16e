// Stand-in for play-services-location's internal looper helper: the given looper, or the calling
// thread's looper when none is given.
package locationcore;

import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;

public final class LooperHelper {
    private LooperHelper() {
    }

    public static Looper resolve(Looper looper) {
        if (looper != null) {
            return looper;
        }
        return Preconditions.checkNotNull(Looper.myLooper(), "Can't create handler inside thread that has not called Looper.prepare()");
    }
}
