/*
 * Shows a single text view filled from the string passed under the "CONTENT" argument, with no
 * other state.
 */
package calberia.zhtv.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calberia.zhtv.R;

/**
 * The content tab of a programme on demand: the episode's text from the "CONTENT" argument.
 */
public class ContentFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        // Without arguments, the text view keeps its layout text. A missing key gives null from
        // getString, so the text view shows nothing.
        if (getArguments() != null) {
            ((TextView) view.findViewById(R.id.tv_content)).setText(getArguments().getString("CONTENT"));
        }
        return view;
    }
}
