package io.stream;

import errors.ApiError;
import http.Response;

import java.io.IOException;

public interface Fetcher<T extends Response> {
    /**
     * Returns one response per call and may fail with an I/O or API error.
     */
    T fetch() throws IOException, ApiError;
}
