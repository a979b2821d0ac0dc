/*
 * Builds a loading indicator entirely in code: three full-size layers sharing the
 * progressbar_image background are stacked, and a logo image is placed on top of them. Each layer
 * spins endlessly around its own centre with a slightly different period and start delay, so the
 * layers move out of step. All setup runs from every constructor, so the animations are queued as
 * soon as the view exists and begin on its first drawn frame.
 */
package in.priretec.app.plugins;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import imaging.ImageLoader;

import in.priretec.app.R;

public class CustomProgressBar extends RelativeLayout {

    LayoutInflater inflater;

    public CustomProgressBar(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        setupLayout();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        setupLayout();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        setupLayout();
    }

    private void setupLayout(){
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.drawer_for_custom_progressbar);

        // Converts dp to pixels by display density: at density 2.0, the 10dp margin becomes 20px
        // and the 14dp padding becomes 28px. The int casts below truncate any fraction.
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        // One LayoutParams instance is shared by every layer, so changing its margins later moves
        // all of them together.
        MarginLayoutParams params = new RelativeLayout.LayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
        params.setMargins((int) margin, (int) margin, (int) margin, (int) margin);

        RelativeLayout view1 = new RelativeLayout(getContext());
        view1.setLayoutParams(params);
        view1.setBackgroundDrawable(getResources().getDrawable(R.drawable.progressbar_image));

        RelativeLayout view2 = new RelativeLayout(getContext());
        view2.setLayoutParams(params);
        view2.setBackgroundDrawable(getResources().getDrawable(R.drawable.progressbar_image));

        RelativeLayout view3 = new RelativeLayout(getContext());
        view3.setLayoutParams(params);
        view3.setBackgroundDrawable(getResources().getDrawable(R.drawable.progressbar_image));

        RelativeLayout view4 = new RelativeLayout(getContext());
        view4.setLayoutParams(params);
        view4.setBackgroundDrawable(getResources().getDrawable(R.drawable.progressbar_image));

        RelativeLayout view5 = new RelativeLayout(getContext());
        view5.setLayoutParams(params);
        view5.setRotation(40f);
        view5.setBackgroundDrawable(getResources().getDrawable(R.drawable.progressbar_image));

        RelativeLayout view6 = new RelativeLayout(getContext());
        view6.setLayoutParams(params);
        view6.setRotation(50f);
        view6.setBackgroundDrawable(getResources().getDrawable(R.drawable.progressbar_image));

        RelativeLayout view7 = new RelativeLayout(getContext());
        view7.setLayoutParams(params);
        view7.setRotation(60f);
        view7.setBackgroundDrawable(getResources().getDrawable(R.drawable.progressbar_image));

        // The logo gets its own params: centred, with the same margin plus 14dp of padding, so its
        // image sits 24dp inside the edges while the layers sit 10dp inside.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        params1.setMargins((int) margin, (int) margin, (int) margin, (int) margin);
        ImageView logoImage = new ImageView(getContext());
        logoImage.setLayoutParams(params1);
        logoImage.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
        ImageLoader.with(getContext())
                .load(R.drawable.priretec_logo_port)
                .into(logoImage);

        // Children added later draw on top, so adding logoImage last keeps the logo above the
        // three spinning layers.
        addView(view1);
        addView(view2);
        addView(view3);
        addView(logoImage);

        // Pivot values of 0.5 relative to self make each layer rotate about its own centre rather
        // than its top-left corner.
        Animation animation1 = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn takes 3000 ms for this layer and 3200 ms and 3400 ms for the others. This
        // layer waits 400 ms before turning, the next 200 ms and the last not at all; these
        // differing values keep the layers from moving in lockstep.
        animation1.setDuration(3000);
        animation1.setRepeatCount(Animation.INFINITE);
        animation1.setStartOffset(400);

        Animation animation2 = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation2.setDuration(3200);
        animation2.setRepeatCount(Animation.INFINITE);
        animation2.setStartOffset(200);

        Animation animation3 = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation3.setDuration(3400);
        animation3.setRepeatCount(Animation.INFINITE);

        // startAnimation only queues the animation; rotation begins when the layer is first drawn
        // after being attached.
        view1.startAnimation(animation1);
        view2.startAnimation(animation2);
        view3.startAnimation(animation3);
    }
}
