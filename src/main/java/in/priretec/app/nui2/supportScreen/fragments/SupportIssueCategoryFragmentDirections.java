/*
 * Builds the navigation action from the category screen to the support form, carrying one
 * argument, "issueType". forIssue is the only way to create the action because its constructor is
 * private. getArguments turns the stored argument into a Bundle entry, choosing Parcelable or
 * Serializable storage by the model's class. equals and hashCode use the argument and the action
 * id, so two actions for the same model compare equal.
 */
package in.priretec.app.nui2.supportScreen.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import in.priretec.app.R;
import in.priretec.app.nui2.supportScreen.models.SupportIssuesCategoryModel;

import java.io.Serializable;
import java.util.HashMap;

public class SupportIssueCategoryFragmentDirections {

  public static ActionSupportIssueCategoryFragmentToSupportFormFragment forIssue(
      SupportIssuesCategoryModel issueType) {
    return new ActionSupportIssueCategoryFragmentToSupportFormFragment(issueType);
  }

  @SuppressWarnings("unused")
  public static class ActionSupportIssueCategoryFragmentToSupportFormFragment implements NavDirections {
    /**
     * A raw map keyed by argument name; "issueType" is the only key ever written, and the
     * constructor always writes it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSupportIssueCategoryFragmentToSupportFormFragment(
        SupportIssuesCategoryModel issueType) {
      this.arguments.put("issueType", issueType);
    }

    @SuppressWarnings("unchecked")
    public ActionSupportIssueCategoryFragmentToSupportFormFragment setIssueType(
        SupportIssuesCategoryModel issueType) {
      // Overwrites the value set by the constructor and returns this, so calls can be chained
      // after forIssue.
      this.arguments.put("issueType", issueType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true here, because the constructor puts the key; the output Bundle therefore always
      // carries "issueType".
      if (arguments.containsKey("issueType")) {
        SupportIssuesCategoryModel issueType = (SupportIssuesCategoryModel) arguments.get("issueType");
        // The check is on the model class, not on the instance, so the same branch is taken for
        // every call. A null value always goes through putParcelable as null, whatever the class.
        if (Parcelable.class.isAssignableFrom(SupportIssuesCategoryModel.class) || issueType == null) {
          __outBundle.putParcelable("issueType", Parcelable.class.cast(issueType));
        } else if (Serializable.class.isAssignableFrom(SupportIssuesCategoryModel.class)) {
          __outBundle.putSerializable("issueType", Serializable.class.cast(issueType));
        } else {
          // Reached only when the class is neither Parcelable nor Serializable; the throw then
          // happens at navigate time, when the Bundle is built.
          throw new UnsupportedOperationException(SupportIssuesCategoryModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_supportIssueCategoryFragment_to_supportFormFragment;
    }

    @SuppressWarnings("unchecked")
    public SupportIssuesCategoryModel getIssueType() {
      return (SupportIssuesCategoryModel) arguments.get("issueType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSupportIssueCategoryFragmentToSupportFormFragment that = (ActionSupportIssueCategoryFragmentToSupportFormFragment) object;
      // Both sides always contain the key, so this test passes for any two instances of this
      // class.
      if (arguments.containsKey("issueType") != that.arguments.containsKey("issueType")) {
        return false;
      }
      // Null-safe comparison that uses the model's own equals, so equality depends on how that
      // class defines it.
      if (getIssueType() != null ? !getIssueType().equals(that.getIssueType()) : that.getIssueType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With issue hash h and action id a, the result is 31 * (31 + h) + a = 961 + 31h + a; for a
      // null model, h is 0, which gives 961 + a.
      result = 31 * result + (getIssueType() != null ? getIssueType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSupportIssueCategoryFragmentToSupportFormFragment(actionId=" + getActionId() + "){"
          + "issueType=" + getIssueType()
          + "}";
    }
  }
}
