/*
 * Item view model for one school in the search results, holding the school entry in an observable
 * field for data binding.
 */
package com.telnorel.teacher.adapter;

import androidx.databinding.ObservableField;

import com.example.baselibrary.base.ItemViewModel;
import com.example.baselibrary.binding.command.BindingCommand;
import com.telnorel.teacher.bean.result.SchoolListRt;
import com.telnorel.teacher.viewModel.SearchSchoolViewModel;

public class SearchSchoolItemVM extends ItemViewModel<SearchSchoolViewModel> {
    public ObservableField<SchoolListRt.ListDTO> itemData = new ObservableField<>();

    /**
     * A click sends the item's schoolName through the parent SearchSchoolViewModel's
     * uc.pSwitchEvent; itemData is set in the constructor, before any click can occur.
     */
    public BindingCommand itemClick = new BindingCommand(() -> {
        viewModel.uc.pSwitchEvent.setValue(itemData.get().schoolName);
    });

    public SearchSchoolItemVM(SearchSchoolViewModel viewModel, SchoolListRt.ListDTO itemData) {
        super(viewModel);
        this.itemData.set(itemData);
    }
}
