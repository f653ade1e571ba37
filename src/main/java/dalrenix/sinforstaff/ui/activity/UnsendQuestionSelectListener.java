/*
 * Handles a choice in an options picker for UnsendActivity. The first option index is saved into
 * the activity's questionPop. Its text is cut to the part after the first dash when it has one,
 * then written to both the question label and the reason input. The second and third indexes are
 * ignored.
 */
package dalrenix.sinforstaff.ui.activity;

import com.bigkoo.pickerview.OptionsPickerView;

class UnsendQuestionSelectListener implements OptionsPickerView.OnOptionsSelectListener {
    final UnsendActivity activity;

    UnsendQuestionSelectListener(UnsendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        activity.questionPop.save(options1);
        String tx = activity.questionPop.getText();
        if(tx.indexOf("-")!=-1){
            String [] arr = tx.split("-");
            tx = arr[1];
        }
        activity.mQuestion.setText(tx);
        activity.mReason.setContentText(tx);
    }
}
