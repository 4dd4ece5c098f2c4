/*
 * Shows a horizontal gallery of two fixed image cards. initData attaches a GalleryLayoutManager
 * with a ScaleTransformer to the list and keeps the selected position through its listener. Only
 * after that does it set an inline adapter whose item count is fixed at two and whose bind step
 * picks a background image by position. initViewObservable is empty, so nothing reacts to view
 * model events.
 */
package com.telnorel.component_home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baselibrary.base.BaseFragment;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMFragmentGradeBinding;
import com.telnorel.component_home.viewModel.GradeFragmentViewModel;
import com.telnorel.component_home.widget.GalleryLayoutManager;
import com.telnorel.component_home.widget.ScaleTransformer;

public class GradeFragment extends BaseFragment<HMFragmentGradeBinding, GradeFragmentViewModel> {

    public static GradeFragment newInstance() {
        Bundle args = new Bundle();
        GradeFragment fragment = new GradeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.h_m_fragment_grade;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getActivity().getApplication());
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public void initParam() {

    }

    public void initData() {

        // The manager is attached and configured before the adapter is set, so the first layout
        // already uses the gallery layout and the transformer.
        GalleryLayoutManager topLayoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        topLayoutManager.attach(binding.rv, 0);
        topLayoutManager.setItemTransformer(new ScaleTransformer());

        topLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                BaseViewHolder holder = (BaseViewHolder) binding.rv.findViewHolderForLayoutPosition(mSelectedPos);
                holder = (BaseViewHolder) binding.rv.findViewHolderForLayoutPosition(position);
                // Stores the latest selected layout position. It stays -1 until the listener first
                // fires.
                mSelectedPos = position;
            }
        });
        adapter = new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.h_m_item_stack_card, parent, false);
                return new BaseViewHolder(convertView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                // The image view is looked up on every bind because BaseViewHolder keeps no field
                // for it.
                ImageView imageView=viewHolder.itemView.findViewById(R.id.img);
                // Positions 0 and 1 each get their own background. With the count fixed at 2, no
                // other position is ever bound.
                if(position==0){
                    imageView.setBackgroundResource(R.mipmap.class_img_student);
                }else if(position==1){
                    imageView.setBackgroundResource(R.mipmap.class_img_student_teacher);
                }

            }

            @Override
            public int getItemCount() {
                // The count is a constant, not taken from data. Adding a card means raising it and
                // adding a branch in onBindViewHolder.
                return 2;
            }

        };
        binding.rv.setAdapter(adapter);


    }

    @Override
    public void initViewObservable() {

    }

    RecyclerView.Adapter adapter;
    /**
     * Starts at -1, meaning no item has been reported as selected yet.
     */
    private int mSelectedPos = -1;

    /**
     * This holder only wraps itemView, which is all onCreateViewHolder and onBindViewHolder need
     * from it.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {


        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
