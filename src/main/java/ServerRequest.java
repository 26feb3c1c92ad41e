/*
 * A serializable message a client sends to ServerIO. Boolean flags name the operation, together
 * with a target user name and password or a User object. It also carries the sender's credentials,
 * copied from Client's static fields when the request is built.
 */
import java.io.Serializable;

public class ServerRequest implements Serializable
{
    String userName = null;
    String password = null;
    User user = null;
    boolean requestUser = false;
    boolean updateUser = false;
    boolean removeUser = false;
    boolean requestTeacherList = false;
	boolean requestVoidStudentsList = false;
	boolean requestAllUsers = false;
	boolean exists = false;
	// The account that sends the request, whose rights the server checks.
	String loginName = Client.loginName;
	String loginPassword = Client.loginPassword;
    public String toString()
    {
		String ret = "";
		// Only fields that are set contribute text. A request with userName "u1" and requestUser
		// set gives "userName: u1 requestUser: true".
		ret += userName == null ? "" : "userName: " + userName;
		// never expose the password itself, this text goes to the log
		ret += password == null ? "" : " password: ****";
		ret += user == null ? "" : " user: " + user.toString();
		ret += !requestUser ? "" : " requestUser: " + requestUser;
		ret += !updateUser ? "" : " updateUser: " + updateUser;
		ret += !removeUser ? "" : " removeUser: " + removeUser;
		ret += !requestTeacherList ? "" : " requestTeacherList: " + requestTeacherList;
		ret += !requestVoidStudentsList ? "" : " requestVoidStudentsList: " + requestVoidStudentsList;
		ret += !requestAllUsers ? "" : " requestAllUsers: " + requestAllUsers;
		ret += !exists ? "" : " exists: " + exists;
		return ret;
    }
}
