/*
 * Shows short toasts for ordinary messages and long ones for warnings and errors. Every public
 * method is a one-line alias that only picks the duration; the private toast method does all the
 * checks and the thread switch.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Plain toasts for the screens' messages. Errors and warnings stay up longer than the rest. A
 * null context or empty message shows nothing; calls off the main thread are posted to it.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showInfo(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showSuccessToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showWarning(Context context, String message) {
        toast(context, message, Toast.LENGTH_LONG);
    }

    public static void showError(Context context, String message) {
        toast(context, message, Toast.LENGTH_LONG);
    }

    public static void showErrorToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_LONG);
    }

    private static void toast(Context context, String message, int duration) {
        // A null context, a null message and an empty message all return without showing anything,
        // but a message made only of spaces still shows.
        if (context == null || message == null || message.isEmpty()) return;
        // The application context is used when there is one, so a toast that is posted and shown
        // later refers to it rather than to the caller's context. When getApplicationContext
        // returns null, the given context is used as is.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = () -> Toast.makeText(appContext, message, duration).show();
        // On the main thread the toast is made and shown at once. From any other thread it is
        // queued on the main looper and appears after this method has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
