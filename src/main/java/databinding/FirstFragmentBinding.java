/*
 * Holds the root ConstraintLayout of fragment_first and its one required Button. inflate builds
 * the view tree and passes it to bind, which finds the button and creates the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torderel.EPark.R;

/**
 * View binding of res/layout/fragment_first.xml, as the ViewBinding generator writes it (the members
 * FirstFragment uses).
 */
public final class FirstFragmentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    private FirstFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so that the inflater returns the layout
        // root and not the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_first, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        Button button = rootView.findViewById(id);
        // A layout without this id fails here, with the resource name in the message, and not
        // later on first use of button.
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new FirstFragmentBinding((ConstraintLayout) rootView, button);
    }
}
