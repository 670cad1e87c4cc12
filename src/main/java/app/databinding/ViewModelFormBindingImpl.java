/*
 * Two-way binding between an AddBankCardViewModel and a bank card form. Six StringLiveData values
 * are observed in slots 0 to 5, and a change in one sets its dirty bit. executeBindings then
 * re-reads only the flagged values and pushes them into the views. Edits in four EditTexts flow
 * back through InverseBindingListener fields that write the text into the matching LiveData.
 * Setting a new view model refreshes every value and the views' enabled state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.addbankcard.AddBankCardViewModel;
import app.cashout.model.ViewBindingAdapter;
import com.cn.quatarel.widget.NToolbar;
import com.tanis.baselib.widget.edittext.BankCardStyleEditText;
import app.core.StringLiveData;
import com.cn.quatarel.R;

public class ViewModelFormBindingImpl extends ViewModelFormBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only these three views are placed by id. Slots 1 to 11 and the root at slot 0 are found by
    // mapBindings through their generated tags, and 15 is the total slot count.
    sViewsWithIds.put(R.id.app_toolbar, 12);
    sViewsWithIds.put(R.id.scroll_view, 13);
    sViewsWithIds.put(R.id.ll_territory, 14);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView clearView;

  /**
   * Bits 0x1 to 0x20 are observation slots 0 to 5: bank area, owner name, branch bank name, bank
   * address, bank name and card number. 0x40 marks a new view model and 0x80 marks a full
   * invalidation.
   */
  public long mDirtyFlags = -1L;

  public ViewModelFormBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
  }

  public ViewModelFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 6 gives the six LiveData slots used by updateLiveDataRegistration and
    // onFieldChange.
    super(bindingComponent, root, 6
        , (NToolbar) bindings[12]
        , (BankCardStyleEditText) bindings[3]
        , (EditText) bindings[6]
        , (EditText) bindings[9]
        , (EditText) bindings[2]
        , (LinearLayout) bindings[14]
        , (ScrollView) bindings[13]
        , (TextView) bindings[1]
        , (TextView) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        );
    // Clears the generated tags, including those on superclass fields, once every view is held in
    // a field.
    this.cardNoInput.setTag(null);
    this.branchBankInput.setTag(null);
    this.bankAddressInput.setTag(null);
    this.ownerNameInput.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.frameView = (FrameLayout) bindings[10];
    this.frameView.setTag(null);
    this.avatarView = (ImageView) bindings[5];
    this.avatarView.setTag(null);
    this.clearView = (ImageView) bindings[8];
    this.clearView.setTag(null);
    this.headerView.setTag(null);
    this.footerView.setTag(null);
    this.bankNameView.setTag(null);
    this.bankAreaView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigning rather than OR-ing is enough, because every mask tested in executeBindings
        // includes 0x80. This bit is also the only one that installs the text watchers.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 6 is accepted, the same id setViewModel passes to notifyPropertyChanged. Other ids
    // return false, and a value of the wrong type fails the cast.
    if (6 == variableId) {
      setViewModel((AddBankCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AddBankCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // On the next pass, bit 0x40 re-fetches all six LiveData from the new view model and moves
      // the observers onto them. It also recomputes the enabled state, but it does not reinstall
      // the text watchers.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the registration order in executeBindings. A true return marks that slot dirty
    // and leads to a rebind; an unknown slot returns false.
    switch (localFieldId) {
      case 0: {
        return onChangeAmountData((StringLiveData) object, fieldId);
      }
      case 1: {
        return onChangeNameData((StringLiveData) object, fieldId);
      }
      case 2: {
        return onChangePhoneData((StringLiveData) object, fieldId);
      }
      case 3: {
        return onChangeCodeData((StringLiveData) object, fieldId);
      }
      case 4: {
        return onChangeBankData((StringLiveData) object, fieldId);
      }
      case 5: {
        return onChangeRemarkData((StringLiveData) object, fieldId);
      }
    }
    return false;
  }

  public final boolean onChangeAmountData(StringLiveData AmountData, int fieldId) {
    // LiveData reports its changes with field id 0. Any other id is ignored and returns false, so
    // no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeNameData(StringLiveData NameData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // For example, dirty flags of 0x2 pass the 0xc2 test but not 0xc0. The next pass therefore
        // rewrites only ownerNameInput and leaves the enabled states alone.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePhoneData(StringLiveData PhoneData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCodeData(StringLiveData CodeData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBankData(StringLiveData BankData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeRemarkData(StringLiveData RemarkData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and reset under the lock. A change that arrives while views are
      // being updated then sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String bankAreaDataReplaceMATCH0String = null;
    String NameDataGetValue = null;
    boolean checkNull = false;
    // The local names differ from the getters. PhoneData holds getBranchBankName, CodeData
    // getBankAddress, BankData getBankName and RemarkData getCardNo, while slot 0, handled by
    // onChangeAmountData, holds getBankArea.
    StringLiveData CodeData = null;
    StringLiveData PhoneData = null;
    StringLiveData RemarkData = null;
    String bankAreaDataGetValue = null;
    StringLiveData NameData = null;
    StringLiveData BankData = null;
    String PhoneDataGetValue = null;
    // mViewModel is read once, so the whole pass uses one view model.
    AddBankCardViewModel viewModel = mViewModel;
    String RemarkDataGetValue = null;
    StringLiveData bankAreaData = null;
    String CodeDataGetValue = null;
    String BankDataGetValue = null;

    if ((dirtyFlags & 0xffL) != 0) {
        // Each inner test pairs one slot bit with 0xc0, so a new view model or a full invalidation
        // refreshes every value.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    bankAreaData = viewModel.getBankArea();
                }
                // Points observation slot 0 at the current LiveData. With a null view model this
                // passes null, which drops the earlier observation.
                updateLiveDataRegistration(0, bankAreaData);

                if (bankAreaData != null) {
                    bankAreaDataGetValue = bankAreaData.getValue();
                }

                if (bankAreaDataGetValue != null) {
                    // Commas are stripped before display, so "A,B" shows as "AB". A null value
                    // leaves the displayed text null.
                    bankAreaDataReplaceMATCH0String = bankAreaDataGetValue.replace(",", "");
                }
        }
        // getBankCardInfo is not observed, so the enabled state changes only when bit 0x40 or 0x80
        // is set. With no view model, checkNull is true.
        if ((dirtyFlags & 0xc0L) != 0) {
                // the form stays editable only while no bank card info is present
                checkNull = (viewModel != null ? viewModel.getBankCardInfo() : null) == null;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    NameData = viewModel.getOwnerName();
                }
                updateLiveDataRegistration(1, NameData);

                if (NameData != null) {
                    NameDataGetValue = NameData.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    PhoneData = viewModel.getBranchBankName();
                }
                updateLiveDataRegistration(2, PhoneData);

                if (PhoneData != null) {
                    PhoneDataGetValue = PhoneData.getValue();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    CodeData = viewModel.getBankAddress();
                }
                updateLiveDataRegistration(3, CodeData);

                if (CodeData != null) {
                    CodeDataGetValue = CodeData.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    BankData = viewModel.getBankName();
                }
                updateLiveDataRegistration(4, BankData);

                if (BankData != null) {
                    BankDataGetValue = BankData.getValue();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    RemarkData = viewModel.getCardNo();
                }
                updateLiveDataRegistration(5, RemarkData);

                if (RemarkData != null) {
                    RemarkDataGetValue = RemarkData.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        this.cardNoInput.setEnabled(checkNull);
        this.branchBankInput.setEnabled(checkNull);
        this.bankAddressInput.setEnabled(checkNull);
        this.ownerNameInput.setEnabled(checkNull);
        ViewBindingAdapter.bindEnabled(this.frameView, checkNull);
        ViewBindingAdapter.bindEnabled(this.avatarView, checkNull);
        ViewBindingAdapter.bindEnabled(this.clearView, checkNull);
        ViewBindingAdapter.bindEnabled(this.headerView, checkNull);
        ViewBindingAdapter.bindEnabled(this.footerView, checkNull);
        this.bankNameView.setEnabled(checkNull);
        this.bankAreaView.setEnabled(checkNull);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        // TextViewBindingAdapter.setText returns early when the text is unchanged. A value just
        // written back by a watcher therefore neither resets the cursor nor loops.
        TextViewBindingAdapter.setText(this.cardNoInput, RemarkDataGetValue);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // Watchers are attached only under 0x80. After setViewModel the existing ones stay, and
        // because the listeners read mViewModel at edit time they follow the new view model.
        TextViewBindingAdapter.setTextWatcher(this.cardNoInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, RemarkDataandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.branchBankInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, PhoneDataandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.bankAddressInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, CodeDataandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.ownerNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, NameDataandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        TextViewBindingAdapter.setText(this.branchBankInput, PhoneDataGetValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        TextViewBindingAdapter.setText(this.bankAddressInput, CodeDataGetValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        TextViewBindingAdapter.setText(this.ownerNameInput, NameDataGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        TextViewBindingAdapter.setText(this.bankNameView, BankDataGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        // bankNameView and bankAreaView get no watcher, so only the view model changes their text.
        TextViewBindingAdapter.setText(this.bankAreaView, bankAreaDataReplaceMATCH0String);
    }
  }

  /**
   * Reads ownerNameInput and writes its text into getOwnerName(), doing nothing if the view model
   * or the LiveData is null. The setValue triggers onChangeNameData, and the rebind it causes
   * finds the text already equal.
   */
  public InverseBindingListener NameDataandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(ownerNameInput);
      AddBankCardViewModel viewModel = mViewModel;
      if (viewModel != null) {
        StringLiveData NameData = viewModel.getOwnerName();
        if (NameData != null) {
          NameData.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Copies branchBankInput text into getBranchBankName(), with the same null checks.
   */
  public InverseBindingListener PhoneDataandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(branchBankInput);
      AddBankCardViewModel viewModel = mViewModel;
      if (viewModel != null) {
        StringLiveData PhoneData = viewModel.getBranchBankName();
        if (PhoneData != null) {
          PhoneData.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Copies bankAddressInput text into getBankAddress(), with the same null checks.
   */
  public InverseBindingListener CodeDataandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(bankAddressInput);
      AddBankCardViewModel viewModel = mViewModel;
      if (viewModel != null) {
        StringLiveData CodeData = viewModel.getBankAddress();
        if (CodeData != null) {
          CodeData.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Copies cardNoInput text into getCardNo(), with the same null checks.
   */
  public InverseBindingListener RemarkDataandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(cardNoInput);
      AddBankCardViewModel viewModel = mViewModel;
      if (viewModel != null) {
        StringLiveData RemarkData = viewModel.getCardNo();
        if (RemarkData != null) {
          RemarkData.setValue(callbackArg_0);
        }
      }
    }
  };
}
