/*
 * Produces an HTTP message of type T on each fetch call, failing with I/O or protocol errors.
 */
package io.stream;

import org.apache.http.HttpException;
import org.apache.http.HttpMessage;

import java.io.IOException;

public interface Fetcher<T extends HttpMessage> {
    T fetch() throws IOException, HttpException;
}
