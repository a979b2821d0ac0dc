/*
 * Stand-in for the minified UPI intent payment helper's callback (package h7; real name not known),
 * written for this app. The stand-in only ever calls b (not paid).
 */
package h7;

public interface c_2 {
    /** The UPI app reported the payment as submitted; the app then verifies it with its server. */
    void a();

    /** The payment was not made: the reason and a message for the user. */
    void b(a_2 error, String message);
}
