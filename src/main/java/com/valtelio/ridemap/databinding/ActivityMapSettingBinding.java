/*
 * Holds typed references to the views of the activity_map_setting layout and builds them from an
 * inflated or existing view tree. Both inflate overloads end in bind, which looks up twenty-five
 * child ids one after another in a fixed order, wraps the title_bar view in a ViewToolBarBinding
 * and passes everything to the constructor. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException naming it, so bind only returns a binding when every view was
 * found. The fields are final and set once in the constructor, and the binding keeps no other
 * state.
 */
package com.valtelio.ridemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLGridLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.valtelio.ridemap.R;

/**
 * When an instance comes from bind, every field is non-null, because bind only reaches the
 * constructor after all lookups succeed; the public constructor itself checks nothing.
 */
public final class ActivityMapSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and it is the view that
   * inflate attaches to a parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton auto;

  @NonNull
  public final RadioButton broadcastDetail;

  @NonNull
  public final RadioGroup broadcastGroup;

  @NonNull
  public final RadioButton broadcastLeast;

  @NonNull
  public final RadioButton broadcastSimple;

  /**
   * This field and the other BL-typed fields below use view classes from the com.noober.background
   * library instead of platform widgets, so the layout must declare those exact classes under
   * these ids, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final BLTextView btnReset;

  @NonNull
  public final TextView carLicense;

  @NonNull
  public final RadioButton day;

  @NonNull
  public final BLEditText etDisplacement;

  @NonNull
  public final BLLinearLayout layoutLicense;

  @NonNull
  public final CheckBox limitDrive;

  @NonNull
  public final BLGridLayout linePreference;

  @NonNull
  public final RadioButton lowerVoice;

  @NonNull
  public final RadioGroup modeGroup;

  @NonNull
  public final RadioGroup musicMode;

  @NonNull
  public final RadioButton night;

  @NonNull
  public final RadioButton pauseMusic;

  @NonNull
  public final RelativeLayout suggestionAvoidJam;

  @NonNull
  public final RelativeLayout suggestionDefault;

  @NonNull
  public final RelativeLayout suggestionDistance;

  @NonNull
  public final RelativeLayout suggestionHighWay;

  @NonNull
  public final RelativeLayout suggestionNoToll;

  @NonNull
  public final RelativeLayout suggestionNormalWay;

  @NonNull
  public final RelativeLayout suggestionTime;

  /**
   * Unlike the other fields this is not a view but the nested binding for the included toolbar, so
   * its views are reached through this object.
   */
  @NonNull
  public final ViewToolBarBinding titleBar;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees none is
   * null and that rootView is the layout root.
   */
  public ActivityMapSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton auto,
      @NonNull RadioButton broadcastDetail, @NonNull RadioGroup broadcastGroup,
      @NonNull RadioButton broadcastLeast, @NonNull RadioButton broadcastSimple,
      @NonNull BLTextView btnReset, @NonNull TextView carLicense, @NonNull RadioButton day,
      @NonNull BLEditText etDisplacement, @NonNull BLLinearLayout layoutLicense,
      @NonNull CheckBox limitDrive, @NonNull BLGridLayout linePreference,
      @NonNull RadioButton lowerVoice, @NonNull RadioGroup modeGroup, @NonNull RadioGroup musicMode,
      @NonNull RadioButton night, @NonNull RadioButton pauseMusic,
      @NonNull RelativeLayout suggestionAvoidJam, @NonNull RelativeLayout suggestionDefault,
      @NonNull RelativeLayout suggestionDistance, @NonNull RelativeLayout suggestionHighWay,
      @NonNull RelativeLayout suggestionNoToll, @NonNull RelativeLayout suggestionNormalWay,
      @NonNull RelativeLayout suggestionTime, @NonNull ViewToolBarBinding titleBar) {
    this.rootView = rootView;
    this.auto = auto;
    this.broadcastDetail = broadcastDetail;
    this.broadcastGroup = broadcastGroup;
    this.broadcastLeast = broadcastLeast;
    this.broadcastSimple = broadcastSimple;
    this.btnReset = btnReset;
    this.carLicense = carLicense;
    this.day = day;
    this.etDisplacement = etDisplacement;
    this.layoutLicense = layoutLicense;
    this.limitDrive = limitDrive;
    this.linePreference = linePreference;
    this.lowerVoice = lowerVoice;
    this.modeGroup = modeGroup;
    this.musicMode = musicMode;
    this.night = night;
    this.pauseMusic = pauseMusic;
    this.suggestionAvoidJam = suggestionAvoidJam;
    this.suggestionDefault = suggestionDefault;
    this.suggestionDistance = suggestionDistance;
    this.suggestionHighWay = suggestionHighWay;
    this.suggestionNoToll = suggestionNoToll;
    this.suggestionNormalWay = suggestionNormalWay;
    this.suggestionTime = suggestionTime;
    this.titleBar = titleBar;
  }

  /**
   * Returns the narrower LinearLayout type, which the ViewBinding interface permits since it
   * declares View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes produce no layout params, and
   * the caller must place the root, for example as activity content.
   */
  @NonNull
  public static ActivityMapSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params for that parent type;
   * inflation itself is always detached, and attaching is done here instead.
   */
  @NonNull
  public static ActivityMapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_setting, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // the root is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one returned by inflate, but
   * rootView itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityMapSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup sits inside this labeled block: a break leaves id set to the view that was not
    // found and falls through to the throw, while success returns from inside the block, so the
    // code after it only runs on failure.
    missingId: {
      id = R.id.auto;
      // findChildViewById searches the children of rootView, not rootView itself, returns null
      // when no descendant has the id, and the result is cast to the declared type at the
      // assignment.
      RadioButton auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.broadcast_detail;
      RadioButton broadcastDetail = ViewBindings.findChildViewById(rootView, id);
      if (broadcastDetail == null) {
        break missingId;
      }

      id = R.id.broadcast_group;
      RadioGroup broadcastGroup = ViewBindings.findChildViewById(rootView, id);
      if (broadcastGroup == null) {
        break missingId;
      }

      id = R.id.broadcast_least;
      RadioButton broadcastLeast = ViewBindings.findChildViewById(rootView, id);
      if (broadcastLeast == null) {
        break missingId;
      }

      id = R.id.broadcast_simple;
      RadioButton broadcastSimple = ViewBindings.findChildViewById(rootView, id);
      if (broadcastSimple == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      BLTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.car_license;
      TextView carLicense = ViewBindings.findChildViewById(rootView, id);
      if (carLicense == null) {
        break missingId;
      }

      id = R.id.day;
      RadioButton day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if et_displacement were absent, the eight lookups before
      // it succeed, id is left at R.id.et_displacement, and the message names only that id even if
      // later views are also missing.
      id = R.id.et_displacement;
      BLEditText etDisplacement = ViewBindings.findChildViewById(rootView, id);
      if (etDisplacement == null) {
        break missingId;
      }

      id = R.id.layout_license;
      BLLinearLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.limit_drive;
      CheckBox limitDrive = ViewBindings.findChildViewById(rootView, id);
      if (limitDrive == null) {
        break missingId;
      }

      // This id is written in camel case in the layout, unlike the snake_case ids around it, and
      // must stay spelled exactly this way for the lookup to match.
      id = R.id.linePreference;
      BLGridLayout linePreference = ViewBindings.findChildViewById(rootView, id);
      if (linePreference == null) {
        break missingId;
      }

      id = R.id.lower_voice;
      RadioButton lowerVoice = ViewBindings.findChildViewById(rootView, id);
      if (lowerVoice == null) {
        break missingId;
      }

      id = R.id.mode_group;
      RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.music_mode;
      RadioGroup musicMode = ViewBindings.findChildViewById(rootView, id);
      if (musicMode == null) {
        break missingId;
      }

      id = R.id.night;
      RadioButton night = ViewBindings.findChildViewById(rootView, id);
      if (night == null) {
        break missingId;
      }

      id = R.id.pause_music;
      RadioButton pauseMusic = ViewBindings.findChildViewById(rootView, id);
      if (pauseMusic == null) {
        break missingId;
      }

      id = R.id.suggestion_avoid_jam;
      RelativeLayout suggestionAvoidJam = ViewBindings.findChildViewById(rootView, id);
      if (suggestionAvoidJam == null) {
        break missingId;
      }

      id = R.id.suggestion_default;
      RelativeLayout suggestionDefault = ViewBindings.findChildViewById(rootView, id);
      if (suggestionDefault == null) {
        break missingId;
      }

      id = R.id.suggestion_distance;
      RelativeLayout suggestionDistance = ViewBindings.findChildViewById(rootView, id);
      if (suggestionDistance == null) {
        break missingId;
      }

      id = R.id.suggestion_high_way;
      RelativeLayout suggestionHighWay = ViewBindings.findChildViewById(rootView, id);
      if (suggestionHighWay == null) {
        break missingId;
      }

      id = R.id.suggestion_no_toll;
      RelativeLayout suggestionNoToll = ViewBindings.findChildViewById(rootView, id);
      if (suggestionNoToll == null) {
        break missingId;
      }

      id = R.id.suggestion_normal_way;
      RelativeLayout suggestionNormalWay = ViewBindings.findChildViewById(rootView, id);
      if (suggestionNormalWay == null) {
        break missingId;
      }

      id = R.id.suggestion_time;
      RelativeLayout suggestionTime = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTime == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The included toolbar is fetched as a plain View because it is only handed to
      // ViewToolBarBinding.bind on the next line.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs only after every other lookup has passed, so any error it raises
      // comes after this layout's own views were all found.
      ViewToolBarBinding binding_titleBar = ViewToolBarBinding.bind(titleBar);

      // The cast to LinearLayout is the last check: a rootView of another type with all ids
      // present throws ClassCastException here instead of the missing-view error.
      return new ActivityMapSettingBinding((LinearLayout) rootView, auto, broadcastDetail,
          broadcastGroup, broadcastLeast, broadcastSimple, btnReset, carLicense, day, etDisplacement,
          layoutLicense, limitDrive, linePreference, lowerVoice, modeGroup, musicMode, night,
          pauseMusic, suggestionAvoidJam, suggestionDefault, suggestionDistance, suggestionHighWay,
          suggestionNoToll, suggestionNormalWay, suggestionTime, binding_titleBar);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in id/et_displacement rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
