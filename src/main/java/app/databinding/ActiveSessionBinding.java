// Generated-code stand-in: what Android's ViewBinding generator makes from res/layout/active_session.xml
// (the Maven build runs no such generator). androidx.viewbinding is not on the class path, so the
// class does not declare the ViewBinding interface; its members are those the generator writes.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderel.EPark.R;

/**
 * Typed references to the views of the active_session layout, found once by bind so the screen can
 * use them as fields; each view listed is required to exist.
 */
public final class ActiveSessionBinding {
  /**
   * The layout's root, which bind requires to be a ScrollView; getRoot hands it to callers.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnActiveSessionCydeTec;

  @NonNull
  public final Button btnCydeTec;

  @NonNull
  public final Button btnEndSession;

  @NonNull
  public final ImageView ivActiveSessionPhoto;

  @NonNull
  public final LinearLayout llImageViewContainer;

  @NonNull
  public final TextView textViewAccessCode;

  @NonNull
  public final TextView tvActiveSessionEndTime;

  @NonNull
  public final TextView tvActiveSessionRemainingTime;

  @NonNull
  public final TextView tvActiveSessionZoneAddress;

  @NonNull
  public final TextView tvActiveSessionZoneDuration;

  @NonNull
  public final TextView tvActiveSessionZoneNumber;

  /**
   * Private, so instances come only from bind, after every view lookup has succeeded.
   */
  private ActiveSessionBinding(@NonNull ScrollView rootView, @NonNull Button btnActiveSessionCydeTec,
      @NonNull Button btnCydeTec, @NonNull Button btnEndSession,
      @NonNull ImageView ivActiveSessionPhoto, @NonNull LinearLayout llImageViewContainer,
      @NonNull TextView textViewAccessCode, @NonNull TextView tvActiveSessionEndTime,
      @NonNull TextView tvActiveSessionRemainingTime, @NonNull TextView tvActiveSessionZoneAddress,
      @NonNull TextView tvActiveSessionZoneDuration, @NonNull TextView tvActiveSessionZoneNumber) {
    this.rootView = rootView;
    this.btnActiveSessionCydeTec = btnActiveSessionCydeTec;
    this.btnCydeTec = btnCydeTec;
    this.btnEndSession = btnEndSession;
    this.ivActiveSessionPhoto = ivActiveSessionPhoto;
    this.llImageViewContainer = llImageViewContainer;
    this.textViewAccessCode = textViewAccessCode;
    this.tvActiveSessionEndTime = tvActiveSessionEndTime;
    this.tvActiveSessionRemainingTime = tvActiveSessionRemainingTime;
    this.tvActiveSessionZoneAddress = tvActiveSessionZoneAddress;
    this.tvActiveSessionZoneDuration = tvActiveSessionZoneDuration;
    this.tvActiveSessionZoneNumber = tvActiveSessionZoneNumber;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActiveSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; with true it would return
    // parent, and bind would search and cast the wrong view. The parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.active_session, parent, false);
    // The root is added to the parent by hand, only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stops at the first one not
   * found; the id variable keeps that id so the error can name it.
   */
  @NonNull
  public static ActiveSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to the same error code below with break;
    // only a complete set of views reaches the return.
    missingId: {
      id = R.id.btnActiveSessionCydeTec;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id.
      Button btnActiveSessionCydeTec = rootView.findViewById(id);
      if (btnActiveSessionCydeTec == null) {
        break missingId;
      }

      id = R.id.btnCydeTec;
      Button btnCydeTec = rootView.findViewById(id);
      if (btnCydeTec == null) {
        break missingId;
      }

      id = R.id.btnEndSession;
      Button btnEndSession = rootView.findViewById(id);
      if (btnEndSession == null) {
        break missingId;
      }

      id = R.id.ivActiveSessionPhoto;
      ImageView ivActiveSessionPhoto = rootView.findViewById(id);
      if (ivActiveSessionPhoto == null) {
        break missingId;
      }

      id = R.id.llImageViewContainer;
      LinearLayout llImageViewContainer = rootView.findViewById(id);
      if (llImageViewContainer == null) {
        break missingId;
      }

      id = R.id.textViewAccessCode;
      TextView textViewAccessCode = rootView.findViewById(id);
      if (textViewAccessCode == null) {
        break missingId;
      }

      id = R.id.tvActiveSessionEndTime;
      TextView tvActiveSessionEndTime = rootView.findViewById(id);
      if (tvActiveSessionEndTime == null) {
        break missingId;
      }

      id = R.id.tvActiveSessionRemainingTime;
      TextView tvActiveSessionRemainingTime = rootView.findViewById(id);
      if (tvActiveSessionRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvActiveSessionZoneAddress;
      TextView tvActiveSessionZoneAddress = rootView.findViewById(id);
      if (tvActiveSessionZoneAddress == null) {
        break missingId;
      }

      id = R.id.tvActiveSessionZoneDuration;
      TextView tvActiveSessionZoneDuration = rootView.findViewById(id);
      if (tvActiveSessionZoneDuration == null) {
        break missingId;
      }

      id = R.id.tvActiveSessionZoneNumber;
      TextView tvActiveSessionZoneNumber = rootView.findViewById(id);
      if (tvActiveSessionZoneNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, as happens when the
      // layout uses a different root element.
      return new ActiveSessionBinding((ScrollView) rootView, btnActiveSessionCydeTec, btnCydeTec,
          btnEndSession, ivActiveSessionPhoto, llImageViewContainer, textViewAccessCode,
          tvActiveSessionEndTime, tvActiveSessionRemainingTime, tvActiveSessionZoneAddress,
          tvActiveSessionZoneDuration, tvActiveSessionZoneNumber);
    }
    // Turns the numeric id into its resource name, so the message names the missing view in the
    // form package:id/btnCydeTec rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time with NullPointerException, not later when one of the
    // fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
