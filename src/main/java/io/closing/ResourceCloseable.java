/*
 * A marker interface that adds nothing to Closeable; implementers supply close(), which may throw
 * IOException.
 */
package io.closing;

import java.io.Closeable;

public interface ResourceCloseable extends Closeable {
}
