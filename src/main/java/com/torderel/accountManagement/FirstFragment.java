/*
 * Shows a fragment whose view comes from FirstFragmentBinding, and its button moves to
 * SecondFragment through the navigation action. The binding is valid only between onCreateView and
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

import databinding.FirstFragmentBinding;

public class FirstFragment extends Fragment {

    private FirstFragmentBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FirstFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click listener looks up the NavController from this fragment when the click happens,
        // not when the listener is created.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavHostFragment.findNavController(FirstFragment.this)
                        .navigate(R.id.action_FirstFragment_to_SecondFragment);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the destroyed view hierarchy is not kept alive. Using binding
        // after this point throws a NullPointerException.
        binding = null;
    }

}
