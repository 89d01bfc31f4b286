/*
 * An unchecked error whose message is the code's enum name; checkErrorCode turns a kernel call's
 * integer result into this exception unless the result equals SUCCESS's value.
 */
package belvira;

public class RasterException extends RuntimeException {

    public RasterException(RasterExceptionCode code) {
        super(code.name());
    }

    public static void checkErrorCode(int code) {
        if (code != RasterExceptionCode.SUCCESS.getValue())
            throw new RasterException(RasterExceptionCode.forValue(code));
    }
}
