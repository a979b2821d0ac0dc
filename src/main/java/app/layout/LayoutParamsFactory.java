/*
 * Builds Android layout params whose sizes come from the screen width that AppUtils.getScreenWidth
 * reports, usually a fraction of that width paired with a height set by a 16:9, 3:2 or 1:1 ratio.
 * Each method is static and keeps no state, so they can be called in any order. Most return a new
 * LinearLayout or RelativeLayout params object. cardViewParams and applyCardSize instead resize an
 * existing params object and return that same object. Every fractional width is truncated to an
 * int, so sizes round down.
 */
package app.layout;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import in.priretec.app.CommonUtils.AppUtils;

public class LayoutParamsFactory {
    /**
     * Casts the card's current params to RelativeLayout.LayoutParams, so the card must already
     * carry params of that type or the cast throws. The object is changed in place and returned.
     * For example, a 1080 px screen gives 1080/2.5 = 432 wide and 9*432/16 = 243 high.
     */
    public static RelativeLayout.LayoutParams cardViewParams(Context ctx, CardView cv){
        int width = AppUtils.getScreenWidth(ctx);
        RelativeLayout.LayoutParams cvParam = (RelativeLayout.LayoutParams) cv.getLayoutParams();
        width = (int)((double)width/2.5);
        int height = 9* width/16;
        cvParam.width = width;
        cvParam.height = height;
        return cvParam;
    }

    /**
     * Writes into the params passed in and returns them. cardSize 2 gives a fifth of the screen
     * width and 1 gives a third, both at 16:9. Any other value leaves both sizes at 0, so the view
     * collapses. For example, 1080 px with size 2 gives 216 wide and 1944/16 = 121 high.
     */
    public static RelativeLayout.LayoutParams applyCardSize(Context ctx, RelativeLayout.LayoutParams cvParam, int cardSize){
        int mHeight = 0;
        int mWidth = 0;

        int screenWidth = AppUtils.getScreenWidth(ctx);
        if(cardSize == 2){
            mWidth = screenWidth/5;
            mHeight = (9*(mWidth))/16;
        }else if(cardSize == 1){
            mWidth = screenWidth/3;
            mHeight = (9*mWidth)/16;
        }

        cvParam.height = mHeight;
        cvParam.width = mWidth;
        return cvParam;
    }

    /**
     * A third of the width with a 3:2 portrait height, for example 360 by 540 on a 1080 px screen.
     */
    public static LinearLayout.LayoutParams linearThirdPortraitParams(Context ctx){
        int width = AppUtils.getScreenWidth(ctx)/3;
        int height = (3*width)/2;
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * 1080/1.5 = 720 wide and 9*720/16 = 405 high.
     */
    public static RelativeLayout.LayoutParams relativeSixteenNineParams(Context ctx){
        int width = (int)((double)AppUtils.getScreenWidth(ctx)/1.5);
        int height = (9*width)/16;
        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * The 27 dp inset is converted to pixels with AppUtils.dpToPx and subtracted from the 3:2
     * portrait height, so only the height shrinks. The width stays at a third.
     */
    public static RelativeLayout.LayoutParams relativePortraitInsetParams(Context ctx){
        int width = AppUtils.getScreenWidth(ctx)/3;
        int height = (3*width)/2 - AppUtils.dpToPx(27);
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams relativeFiveHalvesWideParams(Context ctx){
        int width = (int)((double)AppUtils.getScreenWidth(ctx)/2.5);
        int height = 9*width/16;
        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * Returns the same third-of-width square as the other SquareThird methods in this class. They
     * differ only in name and in whether they return Relative or Linear params.
     */
    public static RelativeLayout.LayoutParams relativeSquareThirdParams(Context ctx){
        int side = AppUtils.getScreenWidth(ctx)/3;
        return new RelativeLayout.LayoutParams(side, side);
    }

    public static LinearLayout.LayoutParams linearNarrowWideParams(Context ctx){
        int width = (int)((double)AppUtils.getScreenWidth(ctx)/1.8);
        int height = 9*width/16;
        return new LinearLayout.LayoutParams(width, height);
    }

    public static LinearLayout.LayoutParams linearPortraitThirdParams(Context ctx){
        int width = AppUtils.getScreenWidth(ctx)/3;
        int height = 3*width/2;
        return new LinearLayout.LayoutParams(width, height);
    }

    public static LinearLayout.LayoutParams linearSquareThirdParams(Context ctx){
        int side = AppUtils.getScreenWidth(ctx)/3;
        return new LinearLayout.LayoutParams(side, side);
    }

    public static LinearLayout.LayoutParams linearSquareThirdSecondParams(Context ctx){
        int side = AppUtils.getScreenWidth(ctx)/3;
        return new LinearLayout.LayoutParams(side, side);
    }

    /**
     * A quarter of the width on each side, for example 270 by 270 at 1080 px.
     */
    public static RelativeLayout.LayoutParams relativeSquareQuarterParams(Context ctx){
        int side = AppUtils.getScreenWidth(ctx)/4;
        return new RelativeLayout.LayoutParams(side, side);
    }

    public static RelativeLayout.LayoutParams relativeWideOneSixParams(Context ctx){
        int width = (int)((double)AppUtils.getScreenWidth(ctx)/1.6);
        int height = 9*width/16;
        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * The width is MATCH_PARENT while the height is the full screen width in pixels, so the view
     * is square only when its parent spans the whole screen.
     */
    public static LinearLayout.LayoutParams linearFullWidthSquareParams(Context ctx){
        int side = AppUtils.getScreenWidth(ctx);
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, side);
    }

    public static RelativeLayout.LayoutParams relativePortraitInsetTwelveParams(Context ctx){
        int width = AppUtils.getScreenWidth(ctx)/3;
        // Same portrait size as relativePortraitThirdParams, but with 12 dp taken off the height.
        int height = (3*width)/2 - AppUtils.dpToPx(12);
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams relativeSquareQuarterSecondParams(Context ctx){
        int side = AppUtils.getScreenWidth(ctx)/4;
        return new RelativeLayout.LayoutParams(side, side);
    }

    public static RelativeLayout.LayoutParams relativeFullWidthMinusEighteenParams(Context ctx){
        // The 18 dp is removed from the width before the 16:9 height is derived, so the height
        // shrinks along with it.
        int width = AppUtils.getScreenWidth(ctx) - AppUtils.dpToPx(18);
        int height = (9*width)/16;
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static LinearLayout.LayoutParams linearSquareThirdCompactParams(Context ctx)
    {
        int side = AppUtils.getScreenWidth(ctx) / 3;
        return new LinearLayout.LayoutParams(side, side);
    }

    public static RelativeLayout.LayoutParams relativeSquareThirdCompactParams(Context ctx)
    {
        int side = AppUtils.getScreenWidth(ctx) / 3;
        return new RelativeLayout.LayoutParams(side, side);
    }

    public static RelativeLayout.LayoutParams relativeWideOneEightParams(Context ctx)
    {
        int width = (int)((double)AppUtils.getScreenWidth(ctx) / 1.8);
        int height = (9*width)/16;
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams relativePortraitThirdParams(Context ctx)
    {
        int width = AppUtils.getScreenWidth(ctx) / 3, height = (3 * width) / 2;
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams relativeSquareThirdSecondParams(Context ctx)
    {
        int side = AppUtils.getScreenWidth(ctx) / 3;
        return new RelativeLayout.LayoutParams(side, side);
    }

    /**
     * The width is the screen width divided by 1.9, and the height wraps its content. The 10 in
     * the right margin is raw pixels and does not go through dpToPx, so its physical size varies
     * with screen density.
     */
    public static RelativeLayout.LayoutParams relativeRightMarginParams(Context ctx)
    {
        int width = (int)((double)AppUtils.getScreenWidth(ctx) / 1.9), height = (9 * width) / 16;
        RelativeLayout.LayoutParams cvParams = new RelativeLayout.LayoutParams(width,RelativeLayout.LayoutParams.WRAP_CONTENT);
        cvParams.rightMargin = 10;
        return cvParams;
    }

    public static RelativeLayout.LayoutParams relativeWideOneSixSecondParams(Context ctx)
    {
        int width = (int)((double)AppUtils.getScreenWidth(ctx) / 1.6);
        int height = (9*width)/16;
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams relativeSquareThirdThirdParams(Context ctx)
    {
        int side = AppUtils.getScreenWidth(ctx) / 3;
        return new RelativeLayout.LayoutParams(side, side);
    }

    public static RelativeLayout.LayoutParams relativePortraitThirdSecondParams(Context ctx)
    {
        int width = AppUtils.getScreenWidth(ctx) / 3, height = (3 * width) / 2;
        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * A square that is the full screen width on each side.
     */
    public static RelativeLayout.LayoutParams relativeSquareFullParams(Context ctx)
    {
        int side = AppUtils.getScreenWidth(ctx);
        return new RelativeLayout.LayoutParams(side, side);
    }


    public static RelativeLayout.LayoutParams relativePortraitMinusTwentyParams(Context ctx)
    {
        // The 20 subtracted here is raw pixels, unlike the dp insets elsewhere in this class.
        int width = AppUtils.getScreenWidth(ctx) / 3, height = (3 * width) / 2 - 20;
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams relativeSquareThirdFourthParams(Context ctx)
    {
        int side = AppUtils.getScreenWidth(ctx) / 3;
        return new RelativeLayout.LayoutParams(side, side);
    }

    public static LinearLayout.LayoutParams linearWideOneEightParams(Context ctx)
    {
        int width = (int)((double)AppUtils.getScreenWidth(ctx) / 1.8), height = (9 * width) / 16;
        return new LinearLayout.LayoutParams(width, height);
    }

    public static LinearLayout.LayoutParams linearFullWidthWideParams(Context ctx)
    {
        // Full width at 16:9, for example 1080 by 607 (9720/16 truncated).
        int width = AppUtils.getScreenWidth(ctx), height = (9 * width) / 16;
        return new LinearLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams relativeWideOneNineParams(Context ctx)
    {
        int width = (int)((double)AppUtils.getScreenWidth(ctx) / 1.9);
        int height = (9*width)/16;
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static LinearLayout.LayoutParams linearSquareThirdThirdParams(Context ctx)
    {
        int side = AppUtils.getScreenWidth(ctx) / 3;
        return new LinearLayout.LayoutParams(side, side);
    }

    public static LinearLayout.LayoutParams linearWideOneFourParams(Context ctx)
    {
        // 1080/1.4 truncates to 771, and 9*771/16 = 433.
        int width = (int)((double)AppUtils.getScreenWidth(ctx) / 1.4), height = (9 * width) / 16;
        return new LinearLayout.LayoutParams(width, height);
    }

    public static LinearLayout.LayoutParams linearPortraitThirdSecondParams(Context ctx)
    {
        int width = AppUtils.getScreenWidth(ctx) / 3, height = (3 * width) / 2;
        return new LinearLayout.LayoutParams(width, height);
    }

    public static LinearLayout.LayoutParams linearSquareTwoFifthsParams(Context ctx)
    {
        // A square at two fifths of the width, 432 by 432 on a 1080 px screen.
        int side = (int)((double)AppUtils.getScreenWidth(ctx) / 2.5);
        return new LinearLayout.LayoutParams(side, side);
    }

    public static RelativeLayout.LayoutParams relativeFourteenPortraitParams(Context ctx)
    {
        // 1080/1.4 truncates to 771. The height is 3*771/2 = 1156 minus 20 raw pixels, giving
        // 1136, which is taller than the width because of the 3:2 portrait ratio.
        int h = AppUtils.getScreenHeight(ctx),
                width = (int)((double)AppUtils.getScreenWidth(ctx) / 1.4), height = (3 * width) / 2 - 20;
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static LinearLayout.LayoutParams linearFullWidthMinusTwentyParams(Context ctx)
    {
        // Subtracts 20 dp from the width and then takes 16:9 of the reduced width.
        int width = AppUtils.getScreenWidth(ctx) - AppUtils.dpToPx(20), height = (9 * width) / 16;
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * cardSize 2 gives two fifths of the width and 1 gives the full width, both at 16:9. Any other
     * value yields 0 by 0. For example, 1080 px with type 1 gives 1080 by 607.
     */
    public static RelativeLayout.LayoutParams relativeSizeByTypeParams(Context ctx,int cardSize)
    {
        int spW, sContent = AppUtils.getScreenWidth(ctx), spH;
        if(cardSize == 2)
        {
            spW = (int)((double)sContent / 2.5);
            spH = (9 * spW) / 16;
        }
        else if(cardSize == 1)
        {
            spW = sContent; spH = (9 * spW) / 16;
        }
        else
        {
            spW = 0; spH = 0;
        }
        return new RelativeLayout.LayoutParams(spW, spH);
    }

    public static LinearLayout.LayoutParams linearFullWidthOneHalfParams(Context ctx)
    {
        // MATCH_PARENT width with a height of 1.5 times the screen width, truncated, so 1620 on a
        // 1080 px screen.
        int width = LinearLayout.LayoutParams.MATCH_PARENT,
                mHeight = (int)(AppUtils.getScreenWidth(ctx) *1.5);
        return new LinearLayout.LayoutParams(width,mHeight);
    }

    public static  RelativeLayout.LayoutParams relativePortraitThirdThirdParams(Context ctx)
    {
        int width = AppUtils.getScreenWidth(ctx) / 3, height = (3 * width) / 2;
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams relativeWideThirdParams(Context ctx)
    {
        // A third of the width at 16:9 rather than 3:2, giving 360 by 202 on a 1080 px screen.
        int w = AppUtils.getScreenWidth(ctx) / 3, h = (9 * w) / 16;
        return new RelativeLayout.LayoutParams(w, h);
    }

    public static RelativeLayout.LayoutParams relativeTwoFifthsWideParams(Context ctx)
    {
        // Gives the same size that cardViewParams computes, but as a new params object instead of
        // changing a card's existing params.
        int width = (int)((double)AppUtils.getScreenWidth(ctx) / 2.5);
        int height = (9*width)/16;
        return new RelativeLayout.LayoutParams(width, height);
    }

}
