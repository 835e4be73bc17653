package ru.teltatia.nfp.models;

import lombok.Data;

/**
 * Envelope of every backend answer: {"response": ...} on success, {"error": {"message": ...}} on
 * failure.
 */
@Data
public class RestResponse<T> {
    private T response;
    private Error error;

    @Data
    public static class Error {
        private String message;
    }
}
