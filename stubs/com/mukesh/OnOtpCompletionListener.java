// Stand-in for com.github.mukeshsolanki:android-otpview-pinview 2.x (no Maven registry serves it);
// holds only the members this app uses. Written for this app: not the library's code.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
