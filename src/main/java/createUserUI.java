/*
 * Swing form panel for creating one user account, with three text fields for user name, full name
 * and password and a scrolling list of teacher names built from the list passed to the
 * constructor. The uiType fixed at construction decides the border title, whether the teacher list
 * is enabled, and whether Save builds a Student or a Teacher. Save is the only registered action:
 * actionPerformed reads the fields, sends the new user through Client.sendUserUpdate and then
 * clears the fields. The field teachlist holds the caller's own List object, so a Teacher created
 * in teacher mode is added to that list and sorts it.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class createUserUI extends JPanel implements ActionListener{

public final static int TEACHER_UI = 0;
public final static int STUDENT_UI = 1;

    int uiType;
    JTextField userNameField;
    JTextField  nameField;
    JPasswordField  passField;
    JButton okButton;
    DefaultListModel lmodel;
    JList teacherList;
    JScrollPane teacherListScroll;
    /**
     * Indices 0 to size-1 of lmodel follow this list's order at construction, and the Save handler
     * relies on that to map a selected index back to a Teacher.
     */
    List teachlist;

    public createUserUI(int uiType, List teacherlist){
        userNameField = new JTextField();
        nameField = new JTextField();
        passField = new JPasswordField();
        okButton = new JButton("Save");
        lmodel = new DefaultListModel();
        teacherList = new JList(lmodel);
        teacherListScroll = new JScrollPane(teacherList);
        this.uiType = uiType;
        this.teachlist=teacherlist;

        if(uiType==STUDENT_UI)
            this.setBorder(BorderFactory.createCompoundBorder(
                                            BorderFactory.createTitledBorder("Create Student"),
                                            BorderFactory.createEmptyBorder(5,5,5,5)));
        else {
            this.setBorder(BorderFactory.createCompoundBorder(
                                            BorderFactory.createTitledBorder("Create Teacher"),
                                            BorderFactory.createEmptyBorder(5,5,5,5)));
        }

        okButton.addActionListener(this);

        this.setSize(200,300);
        this.setLayout(new BorderLayout());


        JPanel left = new JPanel();
        // The three grid rows line up with the three fields stacked in the right panel, so label
        // order must match field order.
        left.setLayout(new GridLayout(3,1));
        JLabel userNameLabel = new JLabel("User Name: ", JLabel.RIGHT);
        JLabel nameLabel = new JLabel("Full Name: ", JLabel.RIGHT);
        JLabel passLabel = new JLabel("Password: ", JLabel.RIGHT);
        left.add(userNameLabel);
        left.add(nameLabel);
        left.add(passLabel);
        this.add(left, BorderLayout.WEST);

        JPanel right = new JPanel();
        right.setLayout(new BoxLayout(right, BoxLayout.PAGE_AXIS));
        right.add(userNameField);
        right.add(nameField);
        right.add(passField);

        this.add(right, BorderLayout.CENTER);

        JPanel bottom = new JPanel();
        bottom.setLayout(new BorderLayout());
        JLabel teacherLabel = new JLabel("Select Teacher: ", JLabel.RIGHT);
        bottom.add(teacherLabel, BorderLayout.WEST);
        teacherListScroll.setPreferredSize(new Dimension(100,100));
        bottom.add(teacherListScroll, BorderLayout.CENTER);
        if(uiType==TEACHER_UI){
            // In teacher mode the list is shown but disabled, and the Save handler never reads it.
            teacherList.setEnabled(false);
        }
        bottom.add(okButton, BorderLayout.SOUTH);
        this.add(bottom, BorderLayout.SOUTH);

        // Each element is cast to Teacher, so any other element type throws ClassCastException
        // while the panel is being built.
        for(int i=0; i< teachlist.size(); i++){
            lmodel.addElement(((Teacher)teachlist.get(i)).getName());
        }
        // Trailing entry for "no teacher"
        lmodel.addElement("void");
    }

    public void clearFields(){
        userNameField.setText("");
        nameField.setText("");
        passField.setText("");
    }

  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setSize(800,600);
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.getContentPane().setLayout(new FlowLayout());
    // Shows the panel in student mode inside a frame, filled from Client.requestTeacherList().
    f.getContentPane().add(new createUserUI(STUDENT_UI, Client.requestTeacherList()));
    f.setVisible(true);
  }

    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == okButton){
            User u = null;
            if(uiType==STUDENT_UI){
                u = new Student(userNameField.getText(), nameField.getText(), String.valueOf(passField.getPassword()));
                // The bounds check excludes both "no selection" (-1) and the trailing "void"
                // entry. With three teachers the model holds indices 0 to 2 plus "void" at 3, so
                // selecting 3 fails 3 < 3 and the student is saved with no teacher.
                if(teacherList.getSelectedIndex()<teachlist.size() && teacherList.getSelectedIndex() >=0)
                    ((Student)u).setTeacher((Teacher)teachlist.get(teacherList.getSelectedIndex()));
            } else {
                u = new Teacher(userNameField.getText(), nameField.getText(), String.valueOf(passField.getPassword()));
                teachlist.add(u);
                // Collections.sort needs the elements to be mutually Comparable, otherwise it
                // throws ClassCastException.
                Collections.sort(teachlist);
            }

            Client.sendUserUpdate(u);

            // The fields are cleared only after the update is sent, so the same panel can take the
            // next user.
            clearFields();
        }
    }

}
