/*
 * Shows a fragment whose view comes from SecondFragmentBinding, and its button moves back to
 * FirstFragment through the navigation action. The binding lives only from onCreateView to
 * onDestroyView.
 */
package com.torderel.accountManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.torderel.EPark.R;

import databinding.SecondFragmentBinding;

public class SecondFragment extends Fragment {

    private SecondFragmentBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = SecondFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The NavController is looked up from this fragment each time the button is clicked.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavHostFragment.findNavController(SecondFragment.this)
                        .navigate(R.id.action_SecondFragment_to_FirstFragment);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped here so the destroyed view is not retained. Any later use of
        // binding throws a NullPointerException.
        binding = null;
    }

}
