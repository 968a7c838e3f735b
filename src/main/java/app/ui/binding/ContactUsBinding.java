/*
 * Collects typed references to the thirteen children of the contact_us layout. Among them are four
 * EditText inputs, a Spinner, two ProgressBars, the about-us container and text, and the back,
 * close and submit controls. inflate builds the tree and defers to bind, which resolves the ids in
 * field order; the first absent id ends the search and is reported in a NullPointerException. The
 * holder does no work of its own: nothing here shows, hides or fills these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdff.mobileapp.R;

/**
 * Binds the contact-us form: name, username, e-mail, subject spinner and comments, with the about-us text and loading views.
 */
public final class ContactUsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * contentLayout and aboutUsContainer are both LinearLayouts; bind checks only that each exists
   * somewhere below the root, not how they nest.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout aboutUsContainer;

  @NonNull
  public final TextView aboutUsText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final EditText emailInput;

  /**
   * The view under R.id.regarding_spinner must be a Spinner or a subclass for the cast in bind to
   * succeed.
   */
  @NonNull
  public final Spinner regardingSpinner;

  @NonNull
  public final EditText commentsInput;

  @NonNull
  public final TextView submitButton;

  /**
   * Two separate ProgressBars are required, loadingView and progressBar; a layout that drops
   * either one fails bind even if the other is present.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ProgressBar progressBar;

  private ContactUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView closeButton, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout aboutUsContainer, @NonNull TextView aboutUsText,
      @NonNull EditText nameInput, @NonNull EditText usernameInput, @NonNull EditText emailInput,
      @NonNull Spinner regardingSpinner, @NonNull EditText commentsInput,
      @NonNull TextView submitButton, @NonNull ProgressBar loadingView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.aboutUsContainer = aboutUsContainer;
    this.aboutUsText = aboutUsText;
    this.nameInput = nameInput;
    this.usernameInput = usernameInput;
    this.emailInput = emailInput;
    this.regardingSpinner = regardingSpinner;
    this.commentsInput = commentsInput;
    this.submitButton = submitButton;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the new root here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in field order; the first missing one is reported below.
    int id;
    // The ids mix naming styles, for example backButton and content_layout, so every lookup must
    // use the exact id declared in contact_us.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.about_us_container;
      LinearLayout aboutUsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (aboutUsContainer == null) {
        break missingId;
      }

      id = R.id.about_us_text;
      TextView aboutUsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (aboutUsText == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.username_input;
      EditText usernameInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.regarding_spinner;
      Spinner regardingSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regardingSpinner == null) {
        break missingId;
      }

      id = R.id.comments_input;
      EditText commentsInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (commentsInput == null) {
        break missingId;
      }

      // The id submitButton is also bound by ForgotPwdBinding, where it is cast to ImageView. Here
      // it is cast to TextView, so each layout must keep the matching class for this id.
      id = R.id.submitButton;
      TextView submitButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments follow constructor order, and several share a type. Swapping two EditText or two
      // ProgressBar arguments would compile and bind the wrong views to the fields.
      return new ContactUsBinding((LinearLayout) rootView, backButton, closeButton, contentLayout,
          aboutUsContainer, aboutUsText, nameInput, usernameInput, emailInput, regardingSpinner,
          commentsInput, submitButton, loadingView, progressBar);
    }
    // If loading_view is the absent view, id holds R.id.loading_view here. getResourceName then
    // yields a name ending in id/loading_view, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
