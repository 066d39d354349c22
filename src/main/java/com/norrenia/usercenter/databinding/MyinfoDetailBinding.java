/*
 * Gives typed access to the views of the myinfo_detail layout plus one bindable Account.UserBean
 * variable. Each view reference is a final field set once by the protected constructor, whose
 * parameters follow the same order as the fields, so callers reach views directly instead of
 * looking them up by id. The static inflate and bind factories pass R.layout.myinfo_detail to
 * ViewDataBinding, which builds the concrete subclass, and they fall back to DataBindingUtil's
 * default component when none is given. setUserInfo is left to MyinfoDetailBindingImpl, which
 * stores the value in mUserInfo and schedules a rebind, and getUserInfo reads that field back.
 */
package com.norrenia.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrenia.core.widget.CircleButton;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.usercenter.R;

/**
 * Declares what callers see; MyinfoDetailBindingImpl supplies setUserInfo and the step that copies
 * the user's fields into these views.
 */
public abstract class MyinfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addessLeft;

  @NonNull
  public final ImageView areaArrow;

  @NonNull
  public final ImageView assreaArrow;

  @NonNull
  public final ImageView backFinishPer;

  /**
   * One of three sex buttons: the binding checks this one for sex code 1, barNosexBtn for 0 and
   * barWomanBtn for 2, and unchecks the rest, so a code outside 0 to 2 leaves all three unchecked.
   */
  @NonNull
  public final RadioButton barManBtn;

  @NonNull
  public final RadioButton barNosexBtn;

  @NonNull
  public final RadioButton barWomanBtn;

  /**
   * Shows the birthday formatted with the pattern yyyy-MM-dd; with no user set, the value 0 is
   * formatted instead.
   */
  @NonNull
  public final TextView birthdayTxt;

  @NonNull
  public final ImageView blacklistArrow;

  @NonNull
  public final TextView blacklistBtn;

  @NonNull
  public final ImageView certificationArrow;

  @NonNull
  public final TextView certificationBtn;

  @NonNull
  public final ImageView departmentArrow;

  /**
   * Receives a true visibility flag only when update_status equals 1, while personMainInfo
   * receives the opposite flag, so on each bind exactly one of the two gets true.
   */
  @NonNull
  public final LinearLayout llMaininfo;

  @NonNull
  public final ImageView mailArrow;

  @NonNull
  public final ImageView mainArrow;

  @NonNull
  public final ImageView perQqIcon;

  @NonNull
  public final ImageView perWeiboIcon;

  @NonNull
  public final ImageView perWeixinIcon;

  /**
   * Receives the detail address, or an empty string when the user has none, rather than null.
   */
  @NonNull
  public final TextView personAddTx;

  @NonNull
  public final RelativeLayout personAddressLayout;

  @NonNull
  public final LinearLayout personAreaLayout;

  @NonNull
  public final TextView personAreaTx;

  @NonNull
  public final RelativeLayout personBirthdayLayout;

  @NonNull
  public final RelativeLayout personBlacklistLayout;

  @NonNull
  public final TextView personBlacklistTx;

  @NonNull
  public final RelativeLayout personBottomLayout;

  @NonNull
  public final RelativeLayout personCertificationLayout;

  @NonNull
  public final TextView personCertificationTx;

  @NonNull
  public final RelativeLayout personDepartmentLayout;

  @NonNull
  public final TextView personDepartmentTx;

  @NonNull
  public final RelativeLayout personHeadLayout;

  /**
   * Its image comes from the user's avatar_url, applied through the image ViewAdapter on every
   * rebind of the user.
   */
  @NonNull
  public final CircleButton personImgImg;

  @NonNull
  public final TextView personInfoSave;

  @NonNull
  public final Button personLogoutTx;

  @NonNull
  public final RelativeLayout personMainInfo;

  @NonNull
  public final TextView personName;

  @NonNull
  public final RelativeLayout personNameLayout;

  @NonNull
  public final TextView personNickTx;

  @NonNull
  public final RelativeLayout personPhoneLayout;

  @NonNull
  public final TextView personPwd;

  @NonNull
  public final RelativeLayout personPwdLayout;

  @NonNull
  public final LinearLayout personRenzhengLl;

  @NonNull
  public final TextView personRenzhengTx;

  /**
   * No binding code writes back from the buttons in this group, so a tap changes the checked
   * button but not mUserInfo.
   */
  @NonNull
  public final RadioGroup personSexGroup;

  @NonNull
  public final LinearLayout personSexLayout;

  @NonNull
  public final TextView personSign;

  @NonNull
  public final RelativeLayout personSignLayout;

  @NonNull
  public final TextView personSignTx;

  @NonNull
  public final CheckBox personStyleCheck;

  @NonNull
  public final RelativeLayout personStyleContainer;

  /**
   * Shows the phone number after Util.getShowPhone, not the raw phone_number; personNickTx and
   * personSignTx show nickname and signature unchanged.
   */
  @NonNull
  public final TextView personTelephoneTx;

  @NonNull
  public final ImageView personThirdEnter;

  @NonNull
  public final RelativeLayout personThridLayout;

  @NonNull
  public final CheckBox pushSwitch;

  @NonNull
  public final TextView pushTextV;

  @NonNull
  public final ImageView pwdArrow;

  @NonNull
  public final RelativeLayout removeUserContainer;

  @NonNull
  public final ImageView renzhengArrow;

  @NonNull
  public final ImageView rigthArrow;

  @NonNull
  public final ImageView sexArrow;

  /**
   * Text comes from Util.getSex applied to the same sex code that drives the three buttons.
   */
  @NonNull
  public final TextView sexTxt;

  @NonNull
  public final ImageView teenagerArrow;

  @NonNull
  public final RelativeLayout teenagerModel;

  @NonNull
  public final TextView telephoneBtn;

  @NonNull
  public final TextView tennagerBtn;

  @NonNull
  public final TextView tennagerStateTx;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUpdateStateHead;

  @NonNull
  public final TextView tvUpdateStateName;

  @NonNull
  public final TextView tvUpdateStateSign;

  /**
   * The only bound variable; it stays null until setUserInfo runs, and the binding then falls back
   * to zero codes and null strings.
   */
  @Bindable
  protected Account.UserBean mUserInfo;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and the subclass passes 0.
   */
  protected MyinfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addessLeft, ImageView areaArrow, ImageView assreaArrow, ImageView backFinishPer,
      RadioButton barManBtn, RadioButton barNosexBtn, RadioButton barWomanBtn,
      TextView birthdayTxt, ImageView blacklistArrow, TextView blacklistBtn,
      ImageView certificationArrow, TextView certificationBtn, ImageView departmentArrow,
      LinearLayout llMaininfo, ImageView mailArrow, ImageView mainArrow, ImageView perQqIcon,
      ImageView perWeiboIcon, ImageView perWeixinIcon, TextView personAddTx,
      RelativeLayout personAddressLayout, LinearLayout personAreaLayout, TextView personAreaTx,
      RelativeLayout personBirthdayLayout, RelativeLayout personBlacklistLayout,
      TextView personBlacklistTx, RelativeLayout personBottomLayout,
      RelativeLayout personCertificationLayout, TextView personCertificationTx,
      RelativeLayout personDepartmentLayout, TextView personDepartmentTx,
      RelativeLayout personHeadLayout, CircleButton personImgImg, TextView personInfoSave,
      Button personLogoutTx, RelativeLayout personMainInfo, TextView personName,
      RelativeLayout personNameLayout, TextView personNickTx, RelativeLayout personPhoneLayout,
      TextView personPwd, RelativeLayout personPwdLayout, LinearLayout personRenzhengLl,
      TextView personRenzhengTx, RadioGroup personSexGroup, LinearLayout personSexLayout,
      TextView personSign, RelativeLayout personSignLayout, TextView personSignTx,
      CheckBox personStyleCheck, RelativeLayout personStyleContainer, TextView personTelephoneTx,
      ImageView personThirdEnter, RelativeLayout personThridLayout, CheckBox pushSwitch,
      TextView pushTextV, ImageView pwdArrow, RelativeLayout removeUserContainer,
      ImageView renzhengArrow, ImageView rigthArrow, ImageView sexArrow, TextView sexTxt,
      ImageView teenagerArrow, RelativeLayout teenagerModel, TextView telephoneBtn,
      TextView tennagerBtn, TextView tennagerStateTx, LinearLayout thirdContainer, TextView title,
      TextView tvUpdateStateHead, TextView tvUpdateStateName, TextView tvUpdateStateSign) {
    // ViewDataBinding must be set up before any field is assigned, and Java requires this call
    // first anyway.
    super(_bindingComponent, _root, _localFieldCount);
    this.addessLeft = addessLeft;
    this.areaArrow = areaArrow;
    this.assreaArrow = assreaArrow;
    this.backFinishPer = backFinishPer;
    this.barManBtn = barManBtn;
    this.barNosexBtn = barNosexBtn;
    this.barWomanBtn = barWomanBtn;
    this.birthdayTxt = birthdayTxt;
    this.blacklistArrow = blacklistArrow;
    this.blacklistBtn = blacklistBtn;
    this.certificationArrow = certificationArrow;
    this.certificationBtn = certificationBtn;
    this.departmentArrow = departmentArrow;
    this.llMaininfo = llMaininfo;
    this.mailArrow = mailArrow;
    this.mainArrow = mainArrow;
    this.perQqIcon = perQqIcon;
    this.perWeiboIcon = perWeiboIcon;
    this.perWeixinIcon = perWeixinIcon;
    this.personAddTx = personAddTx;
    this.personAddressLayout = personAddressLayout;
    this.personAreaLayout = personAreaLayout;
    this.personAreaTx = personAreaTx;
    this.personBirthdayLayout = personBirthdayLayout;
    this.personBlacklistLayout = personBlacklistLayout;
    this.personBlacklistTx = personBlacklistTx;
    this.personBottomLayout = personBottomLayout;
    this.personCertificationLayout = personCertificationLayout;
    this.personCertificationTx = personCertificationTx;
    this.personDepartmentLayout = personDepartmentLayout;
    this.personDepartmentTx = personDepartmentTx;
    this.personHeadLayout = personHeadLayout;
    this.personImgImg = personImgImg;
    this.personInfoSave = personInfoSave;
    this.personLogoutTx = personLogoutTx;
    this.personMainInfo = personMainInfo;
    this.personName = personName;
    this.personNameLayout = personNameLayout;
    this.personNickTx = personNickTx;
    this.personPhoneLayout = personPhoneLayout;
    this.personPwd = personPwd;
    this.personPwdLayout = personPwdLayout;
    this.personRenzhengLl = personRenzhengLl;
    this.personRenzhengTx = personRenzhengTx;
    this.personSexGroup = personSexGroup;
    this.personSexLayout = personSexLayout;
    this.personSign = personSign;
    this.personSignLayout = personSignLayout;
    this.personSignTx = personSignTx;
    this.personStyleCheck = personStyleCheck;
    this.personStyleContainer = personStyleContainer;
    this.personTelephoneTx = personTelephoneTx;
    this.personThirdEnter = personThirdEnter;
    this.personThridLayout = personThridLayout;
    this.pushSwitch = pushSwitch;
    this.pushTextV = pushTextV;
    this.pwdArrow = pwdArrow;
    this.removeUserContainer = removeUserContainer;
    this.renzhengArrow = renzhengArrow;
    this.rigthArrow = rigthArrow;
    this.sexArrow = sexArrow;
    this.sexTxt = sexTxt;
    this.teenagerArrow = teenagerArrow;
    this.teenagerModel = teenagerModel;
    this.telephoneBtn = telephoneBtn;
    this.tennagerBtn = tennagerBtn;
    this.tennagerStateTx = tennagerStateTx;
    this.thirdContainer = thirdContainer;
    this.title = title;
    this.tvUpdateStateHead = tvUpdateStateHead;
    this.tvUpdateStateName = tvUpdateStateName;
    this.tvUpdateStateSign = tvUpdateStateSign;
  }

  /**
   * Implementations must store the value and mark it dirty so the next binding pass copies it into
   * the views.
   */
  public abstract void setUserInfo(@Nullable Account.UserBean userInfo);

  /**
   * Returns the last value given to setUserInfo, or null if none was ever set.
   */
  @Nullable
  public Account.UserBean getUserInfo() {
    return mUserInfo;
  }

  /**
   * Same as the four-argument form with DataBindingUtil's default component; attachToRoot decides
   * whether the inflated root is added to root.
   */
  @NonNull
  public static MyinfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyinfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.myinfo_detail and returns its binding cast to this type; a
    // null component means no binding component.
    return ViewDataBinding.<MyinfoDetailBinding>inflateInternal(inflater, R.layout.myinfo_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached and layout params from a parent are
   * not applied.
   */
  @NonNull
  public static MyinfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyinfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<MyinfoDetailBinding>inflateInternal(inflater, R.layout.myinfo_detail, null, false, component);
  }

  /**
   * For a view already inflated from myinfo_detail; uses the default binding component.
   */
  public static MyinfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyinfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind maps the existing view tree against R.layout.myinfo_detail;
    // the cast relies on that layout producing this binding class.
    return (MyinfoDetailBinding)bind(component, view, R.layout.myinfo_detail);
  }
}
