/*
 * An IllegalArgumentException whose message carries the parameter's name, the rejected value and
 * the reason it was rejected.
 */
package belvira;

public class ArgumentOutOfRangeException extends IllegalArgumentException {

    public ArgumentOutOfRangeException(String paramName, int actualValue, String message) {
        super(paramName + " = " + actualValue + ": " + message);
    }
}
