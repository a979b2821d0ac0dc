/*
 * Each call to show() builds a new bottom sheet and a new adapter, so a sheet shows the list as it
 * stands at that moment. The adapter is an inner class that reads the countries list and the pick
 * callback given to it. getItemCount sizes that list and onBindViewHolder indexes it. The pick
 * callback closes the sheet first and then tells the caller's listener, so a tap closes the sheet
 * even when no listener was supplied.
 */
package country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.databinding.CountryItemBinding;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.CountryISDPojo;

/**
 * A bottom sheet listing the countries of the countries.json asset, each with its flag, name and
 * dialling code. Tapping one reports it to the listener and closes the sheet.
 */
public class CountryPickerDialog {

    public interface CountryPickerListener {
        void onCountrySelected(CountryISDPojo country);
    }

    private final Context context;
    private final ArrayList<CountryISDPojo> countries;
    private final CountryPickerListener listener;

    public CountryPickerDialog(Context context, ArrayList<CountryISDPojo> countries, CountryPickerListener listener) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 and the sheet opens with no
        // rows instead of throwing. A non-null list is kept by reference, not copied.
        this.countries = countries == null ? new ArrayList<>() : countries;
        this.listener = listener;
    }

    public void show() {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        // The layout is inflated without a parent because setContentView below places it inside
        // the sheet.
        View content = LayoutInflater.from(context).inflate(R.layout.login_country_picker, null);
        RecyclerView list = content.findViewById(R.id.rvLoginCountries);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The pick callback runs dismiss before the listener, so the listener sees the sheet
        // already closed. With a null listener a tap only closes the sheet.
        list.setAdapter(new CountryAdapter(country -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCountrySelected(country);
            }
        }));
        dialog.setContentView(content);
        dialog.show();
    }

    private class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {

        private final CountryPickerListener onPick;

        CountryAdapter(CountryPickerListener onPick) {
            this.onPick = onPick;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CountryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.adapter_country_isd_view, parent, false);
            return new Holder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The position indexes the same outer list that getItemCount sizes, so every bound
            // position is in range.
            CountryISDPojo country = countries.get(position);
            // The flag emoji goes to textOne, the name to textThree and the dialling code to
            // textTwo.
            holder.binding.textOne.setText(country.getEmoji());
            holder.binding.textThree.setText(country.getName());
            holder.binding.textTwo.setText(country.getDial_code());
            // The click listener is set again on every bind, so a recycled row reports the country
            // it currently shows, not the one it showed before.
            holder.binding.container.setOnClickListener(v -> onPick.onCountrySelected(country));
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final CountryItemBinding binding;

            Holder(CountryItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
