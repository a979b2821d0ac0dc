package in.priretec.app.NUI.CommonPojos.VolleyErrors;

/**
 * The JSON body of a failed API call: the server's error code (e.g. 101, 103, 119; a boxed
 * Integer, null when the body has none) and the error detail naming the offending field.
 */
public class VolleyErrorPojo {

    private Integer code;
    private ErrorDetail error;

    public Integer getCode() {
        return code;
    }

    public ErrorDetail getError() {
        return error;
    }

    public static class ErrorDetail {

        private String fieldName;

        public String getFieldName() {
            return fieldName;
        }
    }
}
