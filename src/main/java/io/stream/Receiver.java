/*
 * Consumer that takes one HTTP message of type T and may fail with I/O or protocol errors.
 */
package io.stream;

import org.apache.http.HttpException;
import org.apache.http.HttpMessage;

import java.io.IOException;

public interface Receiver<T extends HttpMessage> {
    void receive(T response) throws IOException, HttpException;
}
