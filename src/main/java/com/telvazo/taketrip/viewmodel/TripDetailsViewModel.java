package com.telvazo.taketrip.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by TripDetailsActivity and its trip fragment: whether the trip's cards are being edited.
 * It starts with no value, so observers hear nothing until edit mode is first entered.
 */
public class TripDetailsViewModel extends ViewModel {

    private final MutableLiveData<Boolean> state = new MutableLiveData<>();

    public LiveData<Boolean> getState() {
        return state;
    }

    /**
     * Main thread only.
     */
    public void setState(boolean isEdit) {
        state.setValue(isEdit);
    }
}
