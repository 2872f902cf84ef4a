/*
 * Binds the recorder screen's views to a RecorderModel and two ObservableBoolean flags, one for
 * video recording and one for showing the timer. Setters and change callbacks only set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes a snapshot
 * of those bits and clears them, recomputes only the values whose inputs are marked, and writes
 * them into the views. Each observed object has a fixed local slot (0 to 6) passed to
 * updateRegistration, and onFieldChange routes by slot to a handler that maps property ids to
 * bits. Bit 0x4000, set by invalidateAll, is part of every mask, so a full invalidate refreshes
 * every view.
 */
package com.dk.recorder.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dk.core.utils.GeneralBindingAdapters;
import com.dk.recorder.BR;
import com.dk.recorder.R;
import com.dk.recorder.models.RecorderModel;
import com.dk.recorder.models.RecordingParam;

import java.io.File;
import java.util.List;

public class ActivityRecorderBindingImpl extends ActivityRecorderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their fixed indices (12 to 18) in
        // the bindings array, so mapBindings can place them next to the expression views at
        // indices 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTextureView, 12);
        sViewsWithIds.put(R.id.ivClose, 13);
        sViewsWithIds.put(R.id.llBottom, 14);
        sViewsWithIds.put(R.id.flRecording, 15);
        sViewsWithIds.put(R.id.ivDiscardVideo, 16);
        sViewsWithIds.put(R.id.ivSaveVideo, 17);
        sViewsWithIds.put(R.id.llTimer, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRecorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 19 slots, which the
        // private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRecorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (com.dk.recorder.plugins.AutoFitTextureView) bindings[12]
            , (android.widget.TextSwitcher) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Once a view has been captured, its tag is cleared so that only the root keeps the
        // binding tag set by setRootTag below.
        this.ivRecording.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tsTimer.setTag(null);
        this.tvAudio.setTag(null);
        this.vpTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4000 alone already hits every mask in
                // executeBindings.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, whether from a setter, a field change or invalidateAll, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller learns that this layout has no such
        // variable.
        if (BR.recorderModel == variableId) {
            setRecorderModel((com.dk.recorder.models.RecorderModel) variable);
        }
        else if (BR.videoRecording == variableId) {
            setVideoRecording((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.showingTimer == variableId) {
            setShowingTimer((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecorderModel(@Nullable com.dk.recorder.models.RecorderModel RecorderModel) {
        // Slot 0 now observes the new model, and any listener on the previous one is dropped; a
        // null model just clears the slot.
        updateRegistration(0, RecorderModel);
        this.mRecorderModel = RecorderModel;
        synchronized(this) {
            // Bit 0x1 is part of every model-dependent mask, so a new model recomputes flash,
            // timer, sound, duration, file list and progress.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recorderModel);
        super.requestRebind();
    }
    @Override
    public void setVideoRecording(@Nullable androidx.databinding.ObservableBoolean VideoRecording) {
        // Slot 2 watches the recording flag; its bit 0x4 drives the record button, the file-action
        // and hint views, and vpTime.
        updateRegistration(2, VideoRecording);
        this.mVideoRecording = VideoRecording;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.videoRecording);
        super.requestRebind();
    }
    @Override
    public void setShowingTimer(@Nullable androidx.databinding.ObservableBoolean ShowingTimer) {
        // Slot 6 watches the timer flag; bit 0x40 is left out of 0x7fbf, so it only drives
        // tsTimer.
        updateRegistration(6, ShowingTimer);
        this.mShowingTimer = ShowingTimer;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showingTimer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a bit was set and a rebind is needed; an
        // unknown slot or property returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecorderModel((com.dk.recorder.models.RecorderModel) object, fieldId);
            case 1 :
                return onChangeRecorderModelFlashState((com.dk.recorder.models.RecordingParam<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVideoRecording((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRecorderModelTimer((com.dk.recorder.models.RecordingParam<java.lang.Long>) object, fieldId);
            case 4 :
                return onChangeRecorderModelSoundFile((com.dk.recorder.models.RecordingParam<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeRecorderModelVideoDuration((com.dk.recorder.models.RecordingParam<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeShowingTimer((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (BR._all) sets 0x1, but a single property sets a narrower bit:
     * durationDone sets 0x80, which only the 0x7fbf and 0x4081 masks contain, so only the progress
     * value is recomputed.
     */
    private boolean onChangeRecorderModel(com.dk.recorder.models.RecorderModel RecorderModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.durationDone) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.fileList) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 refreshes both flash outputs, selected (0x200) only hits 0x4203 for the options row, and
     * value (0x400) only hits 0x4403 for background and tint.
     */
    private boolean onChangeRecorderModelFlashState(com.dk.recorder.models.RecordingParam<java.lang.Boolean> RecorderModelFlashState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoRecording(androidx.databinding.ObservableBoolean VideoRecording, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A timer value change (0x800) is caught only by 0x4809, which restyles the timer button.
     */
    private boolean onChangeRecorderModelTimer(com.dk.recorder.models.RecordingParam<java.lang.Long> RecorderModelTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecorderModelSoundFile(com.dk.recorder.models.RecordingParam<java.lang.String> RecorderModelSoundFile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A value change (0x1000) reaches 0x5021 and sets the progress max; selected (0x2000) reaches
     * 0x6125 and drives vpTime.
     */
    private boolean onChangeRecorderModelVideoDuration(com.dk.recorder.models.RecordingParam<java.lang.Integer> RecorderModelVideoDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowingTimer(androidx.databinding.ObservableBoolean ShowingTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on the same references.
        RecorderModel recorderModel = mRecorderModel;
        ObservableBoolean videoRecording = mVideoRecording;
        ObservableBoolean showingTimer = mShowingTimer;
        String tvAudioText = null;
        int flashOptionsVisibility = 0;
        Drawable timerBackground = null;
        int timerTint = 0;
        boolean soundFileTextIsNull = false;
        boolean videoDurationSelected = false;
        int videoDurationValue = 0;
        boolean fileListEmpty = false;
        boolean fileListNotEmpty = false;
        int durationDone = 0;
        String soundFileText = null;
        int flashTint = 0;
        Drawable flashBackground = null;

        // 0x7fbf holds every bit except 0x40, so a change to showingTimer alone skips all model
        // reads.
        if ((dirtyFlags & 0x7fbfL) != 0) {
            if ((dirtyFlags & 0x4603L) != 0) {
                RecordingParam<Boolean> recorderModelFlashState = null;
                if (recorderModel != null) {
                    // read recorderModel.flashState
                    recorderModelFlashState = recorderModel.flashState;
                }
                // Slot 1 is re-pointed to the current flashState, so replacing the model moves the
                // listener; a null state clears the slot.
                updateRegistration(1, recorderModelFlashState);

                if ((dirtyFlags & 0x4403L) != 0) {
                    // read safeUnbox(recorderModel.flashState.value)
                    boolean flashOn = ViewDataBinding.safeUnbox(recorderModelFlashState != null ? recorderModelFlashState.getValue() : null);
                    if (flashOn) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    // Flash on gives a dark tint on a white rounded background; flash off gives a
                    // white tint on a translucent one.
                    flashTint = getColorFromResource(mboundView6, flashOn ? R.color.black_fifty : R.color.white);
                    flashBackground = flashOn
                            ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.white_corner_16dp)
                            : AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.white_trans_corner_16dp);
                }

                if ((dirtyFlags & 0x4203L) != 0) {
                    boolean flashSelected = false;
                    if (recorderModelFlashState != null) {
                        // read recorderModel.flashState.selected
                        flashSelected = recorderModelFlashState.getSelected();
                    }
                    if (flashSelected) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                    // The flash options row is shown only while the flash param is selected; GONE
                    // also gives up its layout space.
                    flashOptionsVisibility = flashSelected ? View.VISIBLE : View.GONE;
                }
            }

            if ((dirtyFlags & 0x4809L) != 0) {
                RecordingParam<Long> recorderModelTimer = null;
                if (recorderModel != null) {
                    // read recorderModel.timer
                    recorderModelTimer = recorderModel.timer;
                }
                updateRegistration(3, recorderModelTimer);

                // read (safeUnbox(recorderModel.timer.value)) > (0L)
                boolean timerSet = ViewDataBinding.safeUnbox(recorderModelTimer != null ? recorderModelTimer.getValue() : null) > 0L;
                if (timerSet) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                timerBackground = AppCompatResources.getDrawable(mboundView4.getContext(),
                        timerSet ? R.drawable.white_corner_16dp : R.drawable.white_trans_corner_16dp);
                timerTint = getColorFromResource(mboundView4, timerSet ? R.color.black_fifty : R.color.white);
            }

            if ((dirtyFlags & 0x4011L) != 0) {
                RecordingParam<String> recorderModelSoundFile = null;
                if (recorderModel != null) {
                    // read recorderModel.soundFile
                    recorderModelSoundFile = recorderModel.soundFile;
                }
                updateRegistration(4, recorderModelSoundFile);

                // soundFileText stays null when there is no param or no text, which later selects
                // the default sound label.
                if (recorderModelSoundFile != null) {
                    // read recorderModel.soundFile.text
                    soundFileText = recorderModelSoundFile.text;
                }
                soundFileTextIsNull = soundFileText == null;
                if (soundFileTextIsNull) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }

            if ((dirtyFlags & 0x7125L) != 0) {
                RecordingParam<Integer> recorderModelVideoDuration = null;
                if (recorderModel != null) {
                    // read recorderModel.videoDuration
                    recorderModelVideoDuration = recorderModel.videoDuration;
                }
                updateRegistration(5, recorderModelVideoDuration);

                if ((dirtyFlags & 0x6125L) != 0 && recorderModelVideoDuration != null) {
                    // read recorderModel.videoDuration.selected
                    videoDurationSelected = recorderModelVideoDuration.getSelected();
                }
                // A missing duration unboxes to 0, which then becomes the progress maximum.
                if ((dirtyFlags & 0x5021L) != 0) {
                    // read safeUnbox(recorderModel.videoDuration.value)
                    videoDurationValue = ViewDataBinding.safeUnbox(recorderModelVideoDuration != null ? recorderModelVideoDuration.getValue() : null);
                }
            }

            if ((dirtyFlags & 0x6125L) != 0) {
                List<File> recorderModelFileList = null;
                if (recorderModel != null) {
                    // read recorderModel.getFileList()
                    recorderModelFileList = recorderModel.getFileList();
                }
                // With a null list, fileListEmpty stays false, so fileListNotEmpty becomes true
                // and the view at index 7 is hidden.
                if (recorderModelFileList != null) {
                    fileListEmpty = recorderModelFileList.isEmpty();
                }
                if ((dirtyFlags & 0x4105L) != 0) {
                    fileListNotEmpty = !fileListEmpty;
                    if (fileListNotEmpty) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }

            // Without a model, durationDone stays 0.
            if ((dirtyFlags & 0x4081L) != 0 && recorderModel != null) {
                // read recorderModel.getDurationDone()
                durationDone = recorderModel.getDurationDone();
            }
        }

        String ivRecordingText = null;
        Drawable ivRecordingBackground = null;
        boolean videoRecordingGet = false;
        int emptyHintVisibility = 0;
        int vpTimeVisibility = 0;
        int ivRecordingVisibility = 0;
        boolean vpTimeFocusable = false;
        int fileActionsVisibility = 0;
        // 0x6125 contains both 0x4004 and 0x4105, so videoRecordingGet is read whenever any later
        // block that uses it is dirty, including the one for mboundView7.
        if ((dirtyFlags & 0x6125L) != 0) {
            if (videoRecording != null) {
                // read videoRecording.get()
                videoRecordingGet = videoRecording.get();
            }
            if ((dirtyFlags & 0x4004L) != 0) {
                if (videoRecordingGet) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x4004L) != 0) {
                // While recording, the button shows the rounded yellow background and the tap1
                // text; when idle, it shows the yellow circle and the tap text.
                ivRecordingBackground = videoRecordingGet
                        ? AppCompatResources.getDrawable(ivRecording.getContext(), R.drawable.yellow_corner_twenty_16)
                        : AppCompatResources.getDrawable(ivRecording.getContext(), R.drawable.circle_yellow_recording);
                ivRecordingVisibility = View.VISIBLE;
                ivRecordingText = ivRecording.getResources().getString(videoRecordingGet ? R.string.tap1 : R.string.tap);
            }

            boolean notRecording = !videoRecordingGet;
            if ((dirtyFlags & 0x4105L) != 0) {
                // File actions show only when files exist and no recording is running; both
                // operands are evaluated because & does not short-circuit.
                boolean showFileActions = fileListNotEmpty & notRecording;
                if (showFileActions) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                fileActionsVisibility = showFileActions ? View.VISIBLE : View.GONE;
            }

            boolean emptyAndIdle = fileListEmpty & notRecording;
            if ((dirtyFlags & 0x4105L) != 0) {
                if (emptyAndIdle) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // With the 0x4105 bits dirty, the hint is VISIBLE only when the list is empty and
            // idle, otherwise INVISIBLE; when those bits are clean, the result is never applied,
            // because its setter is gated on the same mask.
            emptyHintVisibility = (dirtyFlags & 0x4105L) != 0 && !emptyAndIdle ? View.INVISIBLE : View.VISIBLE;

            // vpTime accepts focus and is visible only when a duration is selected, no files exist
            // and nothing is recording; INVISIBLE keeps its layout space.
            vpTimeFocusable = videoDurationSelected & emptyAndIdle;
            if ((dirtyFlags & 0x6125L) != 0) {
                if (vpTimeFocusable) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            vpTimeVisibility = vpTimeFocusable ? View.VISIBLE : View.INVISIBLE;
        }

        int tsTimerVisibility = 0;
        if ((dirtyFlags & 0x4040L) != 0) {
            boolean showingTimerGet = false;
            if (showingTimer != null) {
                // read showingTimer.get()
                showingTimerGet = showingTimer.get();
            }
            if (showingTimerGet) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            // When showingTimer is null, it reads as false and tsTimer is GONE.
            tsTimerVisibility = showingTimerGet ? View.VISIBLE : View.GONE;
        }

        int mboundView7Visibility = 0;
        if ((dirtyFlags & 0x4105L) != 0) {
            // hidden while recording or once files exist
            boolean hideDuration = videoRecordingGet || fileListNotEmpty;
            if (hideDuration) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
            // For example, not recording with an empty list gives VISIBLE.
            mboundView7Visibility = hideDuration ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x4011L) != 0) {
            // read (recorderModel.soundFile.text) == (null) ? (tvAudio.getResources().getString(R.string.sound)) : (recorderModel.soundFile.text)
            tvAudioText = soundFileTextIsNull ? tvAudio.getResources().getString(R.string.sound) : soundFileText;
        }

        if ((dirtyFlags & 0x4004L) != 0) {
            // Each view is written only when one of its input bits is in the snapshot, so views
            // whose inputs did not change are left alone.
            ViewBindingAdapter.setBackground(this.ivRecording, ivRecordingBackground);
            this.ivRecording.setVisibility(ivRecordingVisibility);
            TextViewBindingAdapter.setText(this.ivRecording, ivRecordingText);
        }
        if ((dirtyFlags & 0x4105L) != 0) {
            this.mboundView11.setVisibility(emptyHintVisibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView9.setVisibility(fileActionsVisibility);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            // Progress (0x4081) and max (0x5021) have separate masks, so a progress tick does not
            // reset the max, and a duration change does not re-send the progress.
            GeneralBindingAdapters.setProgressAnimated(this.mboundView2, durationDone);
        }
        if ((dirtyFlags & 0x5021L) != 0) {
            this.mboundView2.setMax(videoDurationValue);
        }
        if ((dirtyFlags & 0x4809L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, timerBackground);
            // setImageTintList needs API 21, so on older builds only the background changes.
            if (getBuildSdkInt() >= 21) {
                this.mboundView4.setImageTintList(Converters.convertColorToColorStateList(timerTint));
            }
        }
        if ((dirtyFlags & 0x4203L) != 0) {
            this.mboundView5.setVisibility(flashOptionsVisibility);
        }
        if ((dirtyFlags & 0x4403L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView6, flashBackground);
            if (getBuildSdkInt() >= 21) {
                this.mboundView6.setImageTintList(Converters.convertColorToColorStateList(flashTint));
            }
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.tsTimer.setVisibility(tsTimerVisibility);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.tvAudio, tvAudioText);
        }
        if ((dirtyFlags & 0x6125L) != 0) {
            this.vpTime.setFocusable(vpTimeFocusable);
            this.vpTime.setVisibility(vpTimeVisibility);
        }
    }

}
