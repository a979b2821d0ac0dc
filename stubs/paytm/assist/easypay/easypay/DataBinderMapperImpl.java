/*
 * Stand-in for the data-binding mapper of Paytm's EasyPay module (paytm.assist.easypay.easypay,
 * shipped inside the Paytm SDK), written for this app; it is not the library's code. The app's own
 * mapper lists it as a dependency; this stand-in knows no layouts and maps nothing.
 */
package paytm.assist.easypay.easypay;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
