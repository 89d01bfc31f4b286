/*
 * An IllegalArgumentException whose message names the null parameter, as "name is null".
 */
package belvira;

public class ArgumentNullException extends IllegalArgumentException {

    public ArgumentNullException(String paramName) {
        super(paramName + " is null");
    }
}
