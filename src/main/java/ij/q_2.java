package ij;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Each method only passes its arguments to Okio and returns the result. Behaviour and thrown
 * exceptions are those of the target.
 */
public final class q_2 {
    public static final Sink a(File receiver) throws FileNotFoundException {
        return Okio.appendingSink(receiver);
    }

    public static final Sink b() {
        return Okio.blackhole();
    }

    public static final BufferedSink c(Sink receiver) {
        return Okio.buffer(receiver);
    }

    public static final BufferedSource d(Source receiver) {
        return Okio.buffer(receiver);
    }

    public static final boolean e(AssertionError receiver) {
        return Okio.isAndroidGetsocknameError(receiver);
    }

    public static final Sink f(File receiver, boolean append) throws FileNotFoundException {
        return Okio.sink(receiver, append);
    }

    public static final Sink g(OutputStream receiver) {
        return Okio.sink(receiver);
    }

    public static final Sink h(Socket receiver) throws IOException {
        return Okio.sink(receiver);
    }

    /**
     * The default-arguments form of sink(File, boolean): bit 0 of mask set means append takes its
     * default, false. defaults is unused. This method is not final.
     */
    public static Sink i(File receiver, boolean append, int mask, Object defaults) throws FileNotFoundException {
        return Okio.sink(receiver, (mask & 1) != 0 ? false : append);
    }

    public static final Source j(File receiver) throws FileNotFoundException {
        return Okio.source(receiver);
    }

    public static final Source k(InputStream receiver) {
        return Okio.source(receiver);
    }

    public static final Source l(Socket receiver) throws IOException {
        return Okio.source(receiver);
    }
}
