package ij;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Each method only passes its arguments to r_2 or s_2 and returns the result. Behaviour and thrown
 * exceptions are those of the target.
 */
public final class q_2 {
    public static final b0_2 a(File receiver) throws FileNotFoundException {
        return r_2.a(receiver);
    }

    public static final b0_2 b() {
        return s_2.a();
    }

    public static final g_2 c(b0_2 receiver) {
        return s_2.b(receiver);
    }

    public static final h_2 d(d0_2 receiver) {
        return s_2.c(receiver);
    }

    public static final boolean e(AssertionError receiver) {
        return r_2.b(receiver);
    }

    public static final b0_2 f(File receiver, boolean append) throws FileNotFoundException {
        return r_2.c(receiver, append);
    }

    public static final b0_2 g(OutputStream receiver) {
        return r_2.d(receiver);
    }

    public static final b0_2 h(Socket receiver) throws IOException {
        return r_2.e(receiver);
    }

    /**
     * append, mask and defaults are forwarded unchanged, and this method is not final.
     */
    public static b0_2 i(File receiver, boolean append, int mask, Object defaults) throws FileNotFoundException {
        return r_2.f(receiver, append, mask, defaults);
    }

    public static final d0_2 j(File receiver) throws FileNotFoundException {
        return r_2.g(receiver);
    }

    public static final d0_2 k(InputStream receiver) {
        return r_2.h(receiver);
    }

    public static final d0_2 l(Socket receiver) throws IOException {
        return r_2.i(receiver);
    }
}
