/*
 * Holds typed references to the text inputs, option spinner, photo list and add-photo icon of the
 * fragment_step_six layout. inflate builds the layout and passes its root to bind, which finds
 * each child under that root, throws naming the first absent id, and only otherwise calls the
 * private constructor, so every instance has all seven references set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;

/**
 * Binds the profile-text registration step: headline, description, first-date and interests inputs, an option spinner and the photo list.
 */
public final class FragmentStepSixBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText headlineInput;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final EditText firstDateInput;

  @NonNull
  public final EditText interestsInput;

  @NonNull
  public final Spinner optionSpinner;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final ImageView addPhotoButton;

  /**
   * Private: bind is the only caller, and it calls this only after every lookup returned a view.
   */
  private FragmentStepSixBinding(@NonNull RelativeLayout rootView, @NonNull EditText headlineInput,
      @NonNull EditText descriptionInput, @NonNull EditText firstDateInput,
      @NonNull EditText interestsInput, @NonNull Spinner optionSpinner,
      @NonNull RecyclerView photoList, @NonNull ImageView addPhotoButton) {
    this.rootView = rootView;
    this.headlineInput = headlineInput;
    this.descriptionInput = descriptionInput;
    this.firstDateInput = firstDateInput;
    this.interestsInput = interestsInput;
    this.optionSpinner = optionSpinner;
    this.photoList = photoList;
    this.addPhotoButton = addPhotoButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent, and
    // that root is what bind must receive; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_step_six, parent, false);
    // A true attachToParent requires a non-null parent, as it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepSixBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.headline_input;
      // A view under this id that is not an EditText throws ClassCastException here rather than
      // reaching the missing-view message.
      EditText headlineInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headlineInput == null) {
        break missingId;
      }

      // descriptionInput is found under the id describe_yourself and firstDateInput under
      // first_date, so these ids do not mirror their field names.
      id = R.id.describe_yourself;
      EditText descriptionInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.first_date;
      EditText firstDateInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstDateInput == null) {
        break missingId;
      }

      id = R.id.interests_input;
      EditText interestsInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (interestsInput == null) {
        break missingId;
      }

      id = R.id.option_spinner;
      Spinner optionSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionSpinner == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.add_photo_button;
      ImageView addPhotoButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      return new FragmentStepSixBinding((RelativeLayout) rootView, headlineInput, descriptionInput,
          firstDateInput, interestsInput, optionSpinner, photoList, addPhotoButton);
    }
    // id still holds the failing lookup, and getResourceName yields the package:type/entry form,
    // so a missing photo_list gives a message ending in id/photo_list; only the first of several
    // missing views is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
