package calberia.zhtv.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import calberia.zhtv.R;
import calberia.zhtv.utils.GlobalOnItemClickManagerUtils;

/**
 * The emotion page of the chat input: a grid of emotions and, last, a delete cell. A tap puts the
 * emotion into the chat's edit text (or deletes one character) through
 * GlobalOnItemClickManagerUtils, to which the chat attaches its edit text.
 */
public class ChatEmotionFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_emotion, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.gv_emotion);
        gridView.setAdapter(new EmotionAdapter(getResources().getStringArray(R.array.chat_emotions)));
        gridView.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).getOnItemClickListener());
        return view;
    }

    /** The emotions, then one delete cell, whose item is null. */
    private static class EmotionAdapter extends BaseAdapter {

        private final String[] emotions;

        EmotionAdapter(String[] emotions) {
            this.emotions = emotions;
        }

        @Override
        public int getCount() {
            return emotions.length + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < emotions.length ? emotions[position] : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_chat_emotion_item, parent, false);
            }
            TextView cell = (TextView) convertView;
            if (position < emotions.length) {
                cell.setText(emotions[position]);
                cell.setTextSize(24);
            } else {
                cell.setText(R.string.chat_emotion_delete);
                cell.setTextSize(13);
            }
            return convertView;
        }
    }
}
