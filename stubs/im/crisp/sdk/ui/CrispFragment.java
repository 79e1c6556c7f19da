// Stand-in for the Crisp chat screen (im.crisp.sdk.ui.CrispFragment), which no registry serves: a
// list of the messages sent so far above a message field and a Send button. A sent message is
// added to the list kept by Crisp; it stays on the device (no Crisp server).
package im.crisp.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import im.crisp.sdk.Crisp;

public class CrispFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ArrayAdapter<String> messagesAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_1, Crisp.getInstance().getMessages());
        ListView messagesList = new ListView(context);
        messagesList.setAdapter(messagesAdapter);
        messagesList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);

        EditText messageEdit = new EditText(context);
        messageEdit.setHint("Write a message");
        Button sendButton = new Button(context);
        sendButton.setText("Send");
        sendButton.setOnClickListener(v -> {
            String message = messageEdit.getText().toString().trim();
            if (!message.isEmpty()) {
                messagesAdapter.add(message);
                messageEdit.setText("");
            }
        });

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.addView(messageEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(sendButton);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(messagesList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(inputRow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return root;
    }
}
