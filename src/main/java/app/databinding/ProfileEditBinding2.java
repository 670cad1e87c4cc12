/*
 * Abstract view holder for a long editing form, bound to two models at once: a GoodsEditViewModel
 * as profileModel and a GoodsUploadViewModel as editModel, each with its own abstract setter. The
 * constructor takes 40 views by position and keeps 32 of them, renaming several so the fields
 * describe their role, such as genderFrame and nicknameInput. Views must be passed in exactly the
 * declared order. Many neighbours share a type, so a single shift still compiles but stores each
 * following view under the wrong field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;
import com.cn.quatarel.widget.NoEmojiEditText;

import app.goodsedit.GoodsEditViewModel;
import app.goodsedit.GoodsUploadViewModel;

public abstract class ProfileEditBinding2 extends ViewDataBinding {

    /**
     * The two bound models live side by side, each replaced only through its own abstract setter
     * below.
     */
    @Bindable
    public GoodsEditViewModel profileModel;
    @Bindable
    public GoodsUploadViewModel editModel;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final ImageView imageView;
    /**
     * Frames use positional names in the constructor but role names here. firstFrame becomes
     * genderFrame, secondFrame becomes birthdayFrame, fourthFrame becomes heightFrame,
     * seventhFrame becomes incomeFrame and eighthFrame becomes marriageFrame.
     */
    @NonNull
    public final FrameLayout genderFrame;
    @NonNull
    public final FrameLayout birthdayFrame;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final FrameLayout heightFrame;
    @NonNull
    public final FrameLayout fifthFrame;
    @NonNull
    public final FrameLayout sixthFrame;
    @NonNull
    public final FrameLayout incomeFrame;
    @NonNull
    public final FrameLayout marriageFrame;
    @NonNull
    public final FrameLayout ninthFrame;
    @NonNull
    public final AppCompatCheckBox checkOne;
    @NonNull
    public final AppCompatCheckBox checkTwo;
    @NonNull
    public final AppCompatCheckBox checkThree;
    @NonNull
    public final AppCompatCheckBox checkFour;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    /**
     * The only input typed as NoEmojiEditText. It comes from the noEmojiEdit parameter, ahead of
     * the six plain EditText parameters.
     */
    @NonNull
    public final NoEmojiEditText nicknameInput;
    @NonNull
    public final EditText signatureInput;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final EditText companyInput;
    @NonNull
    public final EditText schoolInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText remarkInput;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView countText;
    public ProfileEditBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , ImageView imageView
        , FrameLayout firstFrame
        , FrameLayout secondFrame
        , FrameLayout thirdFrame
        , FrameLayout fourthFrame
        , FrameLayout unboundFrame
        , FrameLayout fifthFrame
        , FrameLayout sixthFrame
        , FrameLayout seventhFrame
        , FrameLayout eighthFrame
        , FrameLayout ninthFrame
        , AppCompatCheckBox firstCheckBox
        , AppCompatCheckBox secondCheckBox
        , AppCompatCheckBox thirdCheckBox
        , AppCompatCheckBox fourthCheckBox
        , View firstView
        , View secondView
        , NoEmojiEditText noEmojiEdit
        , EditText firstEdit
        , EditText secondEdit
        , EditText thirdEdit
        , EditText fourthEdit
        , EditText fifthEdit
        , EditText sixthEdit
        , FrameLayout unboundFrame2
        , LinearLayout linearLayout
        , RecyclerView recyclerView
        , ScrollView scrollView
        , TextView unboundText
        , TextView unboundText2
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , TextView unboundText3
        , TextView unboundText4
        , TextView unboundText5
        , TextView unboundText6
        ) {
        // Eight arguments are dropped: unboundFrame (between fourthFrame and fifthFrame),
        // unboundFrame2, and the six unbound text views. Of these, unboundText and unboundText2
        // come before firstText, and the other four come after fifthText.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.genderFrame = firstFrame;
        this.birthdayFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.heightFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
        this.sixthFrame = sixthFrame;
        this.incomeFrame = seventhFrame;
        this.marriageFrame = eighthFrame;
        this.ninthFrame = ninthFrame;
        // firstCheckBox through fourthCheckBox map in order to checkOne through checkFour.
        this.checkOne = firstCheckBox;
        this.checkTwo = secondCheckBox;
        this.checkThree = thirdCheckBox;
        this.checkFour = fourthCheckBox;
        this.firstView = firstView;
        this.secondView = secondView;
        this.nicknameInput = noEmojiEdit;
        // The six plain edits map in order: firstEdit to signature, secondEdit to city, thirdEdit
        // to company, fourthEdit to school, fifthEdit to email and sixthEdit to remark.
        this.signatureInput = firstEdit;
        this.cityInput = secondEdit;
        this.companyInput = thirdEdit;
        this.schoolInput = fourthEdit;
        this.emailInput = fifthEdit;
        this.remarkInput = sixthEdit;
        // linearLayout is kept under the name contentContainer.
        this.contentContainer = linearLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
        // The last three kept texts are renamed: thirdText to titleText, fourthText to tipText and
        // fifthText to countText. firstText and secondText keep their names.
        this.titleText = thirdText;
        this.tipText = fourthText;
        this.countText = fifthText;
    }
    public abstract void setProfileModel(@Nullable GoodsEditViewModel ProfileModel);
    public abstract void setEditModel(@Nullable GoodsUploadViewModel EditModel);

}
