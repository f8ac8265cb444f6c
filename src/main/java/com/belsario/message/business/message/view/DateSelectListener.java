/*
 * Date-picker callback for MessageListPage. It stores the picked date in the page, shows it as
 * yyyy-MM-dd in the date text, reveals the date clear button and reruns the search with the
 * current keyword and that date.
 */
package com.belsario.message.business.message.view;

import android.view.View;
import android.widget.DatePicker;

import com.belsario.core.view.DatePickerListener;

class DateSelectListener
  implements DatePickerListener
{
  DateSelectListener(MessageListPage messagelistpage)
  {
    this.MessageListPage = messagelistpage;
  }

  @Override
  public void onDateSet(DatePicker datepicker, int year, int month, int day)
  {
    MessageListPage.pickYear = year;
    MessageListPage.pickMonth = month;
    MessageListPage.pickDay = day;
    // The yyyy-MM-dd text from formatDate holds no space, so the split keeps the whole formatted
    // string as its first piece.
    String[] dateParts = MessageListPage.formatDate(MessageListPage.pickYear, MessageListPage.pickMonth, MessageListPage.pickDay).split(" ");
    if (dateParts != null && dateParts.length != 0)
    {
      MessageListPage.dateText.setText(dateParts[0]);
    }
    MessageListPage.dateDeleteButton.setVisibility(View.VISIBLE);
    MessageListPage.search(MessageListPage.keywordInput.getText().toString(), MessageListPage.dateText.getText().toString());
  }

  final MessageListPage  MessageListPage;
}
