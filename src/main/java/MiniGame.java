/*
 * Holds the word for one mini game and checks a typed answer against that word's spelling,
 * ignoring case. Each check plays a win or lose sound and sends observers a Boolean result.
 */
import java.util.Observable;

public abstract class MiniGame extends Observable {
   Word myWord;
   String answer;
   
   public String getHint() {
     String retString = myWord.getHint();
     if (retString.equals(""))
       retString = "No hint given";
     return retString;
   }

   public abstract String getInstructions();
   
   public abstract boolean isValid(Word aWord);
   
   public void isAnswer(String ans) {
     boolean retVal = false;
     if(ans.equalsIgnoreCase(answer)){
       SoundPlayer.play(SND_CONSTANTS.S_WIN_LITTLE);
       retVal = true;
     }else{
       SoundPlayer.play(SND_CONSTANTS.S_WA_WA_WA);
     }
     notifyObservers(new Boolean(retVal));
   }
   
   public abstract String getGameName();
   
   /**
    * Must run before isAnswer, which compares against the spelling cached here.
    */
   public void setWord(Word aWord) {
     myWord = aWord;
     answer = myWord.getSpelling();
   }
   
   public Word getWord() {
     return myWord;
   }
   
   /**
    * Marks the game changed first so that each call reaches the observers.
    */
   public void notifyObservers(Object arg) {
     setChanged();
     super.notifyObservers(arg);
   }
   
   public abstract MGUI createMGUI();
  
}
