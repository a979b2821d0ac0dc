package io.stream;

import errors.ApiError;
import http.Response;

import java.io.IOException;

/**
 * Takes one response per call and may fail with an I/O or API error.
 */
public interface Receiver<T extends Response> {
    void receive(T response) throws IOException, ApiError;
}
