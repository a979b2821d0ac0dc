/*
 * Every constructor funnels into applyAttributes, which builds the binding and attaches its root.
 * The attribute-less constructor passes null, so it skips the styling and the back-button click
 * wiring. Back clicks go through onNavigationClick to the listener registered with
 * setOnBackPressedListener, and getTitle and setTitle read and write the bound title text.
 */
package in.priretec.app.plugins;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import in.priretec.app.R;

import app.databinding.AppBarBinding;

/**
 * App bar inflated from R.layout.app_bar through data binding. Title, background and back-button
 * visibility come from the R.styleable.MyAppBar attributes.
 */
public class MyAppBar extends RelativeLayout {

    private Context context;
    private OnBackPressedListener onBackPressedListener;

    private AppBarBinding binding;

    public MyAppBar(Context context) {
        super(context);
        this.context = context;
        applyAttributes(null);
    }

    private void applyAttributes(AttributeSet attrs){

        // Inflated without a parent, so the root gets no layout params from this view and must be
        // added by the addView call at the end.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.app_bar, null, false);

        if(attrs != null){
            // Indices 0, 1 and 3 are positions within the R.styleable.MyAppBar array; reordering
            // that array's attributes changes which value each read picks up.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyAppBar, 0, 0);

            int bgColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.secondaryColor));
            boolean hideNav = typedArray.getBoolean(1, false);
            String title = typedArray.getString(3);
            // Recycled only after all three values are copied out, since a recycled TypedArray
            // must not be read again.
            typedArray.recycle();

            // A missing or empty title attribute falls back to "Priretec".
            if(title == null || title.equalsIgnoreCase("")){
                title = "Priretec";
            }

            binding.titleText.setText(title);
            binding.appBarContainer.setBackgroundColor(bgColor);
            if(hideNav){
                binding.backButton.setVisibility(View.GONE);
            }else{
                binding.backButton.setVisibility(View.VISIBLE);
            }

            try {
                // The listener is wired only when attributes are present, so a bar built with the
                // one-argument constructor never forwards back clicks.
                binding.backButton.setOnClickListener(this::onNavigationClick);
            }catch (Exception e){

            }

        }

        addView(binding.getRoot());
    }

    private void onNavigationClick(View view){
        // Delegates to the listener most recently registered through setOnBackPressedListener.
        onBackPressedListener.onBackPressed();
    }

    /**
     * Returns "Priretec" if the bound title text cannot be read.
     */
    public String getTitle(){
        try {
            return binding.titleText.getText().toString();
        }catch (Exception e){
            return "Priretec";
        }
    }

    public MyAppBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttributes(attrs);
    }

    public MyAppBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyAttributes(attrs);
    }

    public interface OnBackPressedListener{
        void onBackPressed();
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    public void setTitle(String title){
        try {
            // Any exception while setting the text is swallowed, leaving the previous title shown.
            binding.titleText.setText(title);
        }catch (Exception e){

        }
    }
}
