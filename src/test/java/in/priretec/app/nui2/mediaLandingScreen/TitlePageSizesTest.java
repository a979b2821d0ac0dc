/*
 * Opens the title page for one slug against the shared test backend, then compares the header's
 * layout params and those of the first more-like-this poster with AppUtils.getScreenWidth. The
 * list is measured and laid out by hand first so that it has a child row to read.
 */
package in.priretec.app.nui2.mediaLandingScreen;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.RoundedImageBinding;
import backend.TestBackend;
import in.priretec.app.CommonUtils.AppUtils;

/**
 * The title page sizes its views from the screen width (app.layout.LayoutParamsFactory): the
 * header full width and one and a half widths tall, the more-like-this posters a third of the
 * width at 2:3.
 */
@RunWith(RobolectricTestRunner.class)
public class TitlePageSizesTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void theHeaderAndThePostersFollowTheScreenWidth() throws Exception {
        MediaLandingActivity a = MediaLandingActivityTest.open("the-night-shift-2023");
        int width = AppUtils.getScreenWidth(a);

        ViewGroup.LayoutParams header = a.binding.landscapeFourToThree.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, header.width);
        assertEquals((int) (width * 1.5), header.height);

        RecyclerView similar = a.binding.similarToThis;
        // Without an exact width and a layout pass the list holds no child rows, and getChildAt(0)
        // would be null; the height is only capped at 2000.
        similar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        similar.layout(0, 0, width, similar.getMeasuredHeight());
        ViewGroup.LayoutParams poster = ((RoundedImageBinding) DataBindingUtil.getBinding(similar.getChildAt(0))).image.getLayoutParams();
        assertEquals(width / 3, poster.width);
        // The height is worked from the rounded-down width, so at width 1000 the poster is 333 by
        // 499 (3 × 333 / 2), not 500.
        assertEquals(3 * (width / 3) / 2, poster.height);
    }
}
