package com.belsario.message.business.message.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Reruns the search whenever the keyword changes, together with the current date filter; the
 * clear button shows only while there is a keyword.
 */
class KeywordWatcher implements TextWatcher
{
  KeywordWatcher(MessageListPage messagelistpage)
  {
    this.MessageListPage = messagelistpage;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    // Runs after every edit, including text set by code. Emptying the field searches again with ""
    // and hides the clear button.
    MessageListPage.keywordDeleteButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    // The keyword is passed untrimmed, together with whatever the date text currently shows.
    MessageListPage.search(s.toString(), MessageListPage.dateText.getText().toString());
  }

  final MessageListPage  MessageListPage;
}
