/**
 * Builds a fixed sample school and writes it to database.txt in one pass, with all the work in the
 * constructor that main invokes. It creates ten students, three teachers and one admin, a set of
 * Word objects with misspellings and hints, and named WordLists. It then attaches lists to each
 * teacher's all, focused and random collections and adds words to those lists by index. Students
 * are linked to teachers with setTeacher, every created user is registered with one UserDatabase,
 * and save is called last, after every link above has been made.
 */
public class temp 
{
	/**
	 * The throws clause lets any exception raised while building or saving reach main and end the
	 * run before the completion message prints.
	 */
	public temp() throws Exception
	{
		// This single database receives every user at the end, and nothing is written until the
		// final save call.
		UserDatabase data = new UserDatabase();
		
		
		Student student1 = new Student ( "bob123", "Bob", "12345" );
		Student student2 = new Student ( "stud2", "Batman", "12345" );
		Student student3 = new Student ( "stud3", "Arthur Penwick", "12345" );
		Student student4 = new Student ( "stud4", "Samuel L. Jackson", "stud4" );
		Student student5 = new Student ( "ralph", "Ralph","12345" );
		Student owen = new Student( "Owen", "Owen Halvick", "Halvick" );
		Student miles = new Student( "Miles", "Miles Corbet", "Corbet" );
			// Only miles gets a money value (20000) and only dario a level (2); the other students
			// keep whatever Student sets by default.
			miles.setMoney( 20000 );
		Student dario = new Student( "Dario", "Dario Quintrell", "Quintrell" );
		Student tobin = new Student( "Tobin", "Tobin Reyke", "Reyke" );
		Student lucan = new Student( "Lucan", "Lucan Ferrowe", "Ferrowe" );
		dario.setLevel( 2 );
		
       
        // Each Word takes its correct spelling in the constructor, addMistake records a
        // misspelling (four per word where any are given), and setHint stores a clue. Some words
        // get no mistakes, no hint, or neither, as flower does, and four words also get an image
        // path under images/words.
        Word otter = new Word( "otter" );
			otter.addMistake( "oter" );
			otter.addMistake( "awter" );
			otter.addMistake( "owter" );
			otter.addMistake( "auwtter" );
			otter.setHint( "A furry animal which swims and is cute" );
        Word circus = new Word( "circus" );
			circus.addMistake( "sircus" );
			circus.addMistake( "cirkus" );
			circus.addMistake( "circuss" );
			circus.addMistake( "sircuss" );
			circus.setHint( "Think clowns, carnies, elephants, and tigers that maul their trainers" );
        Word automobile = new Word( "automobile" );
			automobile.addMistake( "automobeel" );
			automobile.addMistake( "automowbile" );
			automobile.addMistake( "aughttomowbile" );
			automobile.addMistake( "aughtomobeel" );
			automobile.setHint( "A horseless carriage.  What frightening times we live in." );
        Word knee = new Word( "knee" );
			knee.addMistake( "nee" );
			knee.addMistake( "knie" );
			knee.addMistake( "nii" );
			knee.addMistake( "knii" );
			knee.setHint( "Head and shoulders, ____s and toes!" );
		Word internet = new Word( "internet" );
			internet.addMistake( "interweb" );
			internet.addMistake( "intarnet" );
			internet.addMistake( "netterweb" );
			internet.addMistake( "webernet" );
			internet.setHint( "Al Gore invented this" );
		Word doctor = new Word( "doctor" );	
			doctor.addMistake( "nurse" );
			doctor.addMistake( "doktor" );
			doctor.addMistake( "ductor" );
			doctor.addMistake( "doctour" );
			doctor.setHint( "Go to medical school long enough and you'lle become one of these" );
		Word wallet = new Word( "wallet" );
			wallet.addMistake( "walley" );
			wallet.addMistake( "waulet" );
			wallet.addMistake( "wolet" );
			wallet.addMistake( "walet" );
			wallet.setHint( "Holds money and credit cards" );
		Word butler = new Word( "butler" );
			butler.addMistake( "buttler" );
			butler.addMistake( "buhtler" );
			butler.addMistake( "butlerr" );
			butler.addMistake( "butlir" );
			butler.setHint( "Paid manservant" );
		Word book = new Word( "book" );
			book.setHint( "You read these to learn" );
		Word hammer = new Word( "hammer" );
			hammer.addMistake( "hamur" );
			hammer.addMistake( "hamer" );
			hammer.addMistake( "hammere" );
			hammer.addMistake( "hamure" );
		
		Word planet = new Word( "planet" );
			planet.addMistake( "planit" );
			planet.addMistake( "plennatt" );
			planet.addMistake( "plannet" );
			planet.addMistake( "planut" );
			planet.setHint( "You live on one" );
		
		Word chorus = new Word( "chorus" );
			chorus.setHint( "People singing together" );
		
		Word trumpet = new Word( "trumpet" );
			trumpet.addMistake( "trumpit" );
			trumpet.addMistake( "trumpett" );
			trumpet.addMistake( "trumphit" );
			trumpet.addMistake( "trumpete" );
			trumpet.setHint( "The instrument Louis Armstrong played" );
		
		Word beaver = new Word( "beaver" );
			beaver.addMistake( "beever" );
			beaver.addMistake( "beevur" );
			beaver.addMistake( "beavur" );
			beaver.addMistake( "bievar" );
		
		Word indian = new Word( "indian" );
			indian.addMistake( "indean" );
			indian.addMistake( "injun" );
			indian.addMistake( "indeean" );
			indian.addMistake( "indein" );
			indian.setHint( "Another word for Native American" );
		
		Word mullet = new Word( "mullet" );
			// no way to make a mistake here
			mullet.setHint( "A classy hair style for refined gentlemen and ladies" );
		
		Word whistle = new Word( "whistle" );
			whistle.addMistake( "whistel" );
			whistle.addMistake( "whistul" );
			whistle.addMistake( "wistle" );
			whistle.addMistake( "wissle" );
			whistle.setHint( "Do this while you work" );
		
		Word banana = new Word( "banana" );
			banana.addMistake( "bannana" );
			banana.addMistake( "bananna" );
			banana.addMistake( "bananana" );
			banana.addMistake( "bannanna" );
		
		Word desk = new Word( "desk" );	
			desk.setHint( "In school, you sit at your ____" );
		
		Word music = new Word( "music" );
			music.addMistake( "musik" );
			music.addMistake( "museik" );
			music.addMistake( "museiq" );
			music.addMistake( "musiq" );
		
		Word flower = new Word( "flower" );
		
		Word arrow = new Word( "arrow" );
			arrow.setHint( "What a bow shoots" );
			
		Word think = new Word( "think" );
			think.setHint( "What you are doing right now to answer this question" );
		
		Word foundation = new Word( "foundation" );	
			foundation.setHint( "The beginning peice for anything" );
		
		Word ghost = new Word( "ghost" );
			ghost.addMistake( "gost" );
			ghost.addMistake( "goste" );
			ghost.addMistake( "ghoct" );
			ghost.addMistake( "ghoest" );
			ghost.setHint( "An undead phantom, see also Casper the Ghost" );
		
		Word walrus = new Word( "walrus" );
			walrus.addMistake( "walruse" );
			walrus.addMistake( "walruss" );
			walrus.addMistake( "wallrus" );
			walrus.addMistake( "wolrus" );
			walrus.setHint( "Large sea cow.  Taste great with hickory barbecue sauce" );
			walrus.setImagePath("images/words/walrus.jpg");
		
		Word clown = new Word( "clown" );
			clown.addMistake( "clowne" );
			clown.addMistake( "kloun" );
			clown.addMistake( "cloun" );
			clown.addMistake( "klown" );
			clown.setHint( "Terrifying circus folk.  Carnies with makeup" );
			clown.setImagePath("images/words/clown.jpg");
		
		Word spell = new Word( "spell" );
			spell.addMistake( "speal" );
			spell.addMistake( "spele" );
			spell.addMistake( "speel" );
			spell.addMistake( "cpell" );
			spell.setHint( "" );
			
		Word lobster = new Word( "lobster" );
			lobster.addMistake( "lobstar" );
			lobster.addMistake( "loubster" );
			lobster.addMistake( "lorbster" );
			lobster.addMistake( "lobstore" );
			lobster.setHint( "Sticks to magnet.  Don't put him on a plate." );
			lobster.setImagePath("images/words/lobster.jpg");
			
		Word schizophrenic = new Word( "schizophrenic" );
			schizophrenic.addMistake( "skitzofrenik" );
			schizophrenic.addMistake( "schitzophrenik" );
			schizophrenic.addMistake( "skizophrenic" );
			schizophrenic.addMistake( "schitzophrenic" );
			schizophrenic.setImagePath("images/words/schizophrenic.jpg");
			schizophrenic.setHint( "What happens when you use linux for too long" );
		
		Word but = new Word( "but" );
			but.setHint( "lol butts" );
		
		// The list names are labels only and do not follow the variable numbering; for example
		// list1 is named Week6. The index-based lookups below follow the order of the addWordList
		// calls, not these names.
		WordList list1 = new WordList( "Week6 WordList" );
		WordList list2 = new WordList( "Week3 WordList" );
		WordList list3 = new WordList( "Week7 WordList" );
		WordList list4 = new WordList( "Week4 WordList" );
		WordList list5 = new WordList( "Week8 WordList" );
		WordList list6 = new WordList( "Week5 WordList" );
		WordList list7 = new WordList( "Week9 WordList" );
			
		WordList Sally1 = new WordList( "Week1's Words" );
		WordList Sally2 = new WordList( "Week2's Words" );
		WordList Sally3 = new WordList( "Week3's Words" );
		WordList Sally4 = new WordList( "Week4's Words" );
			
         // MARLOW WORDLISTS
		Teacher marlow = new Teacher( "ProfMarlow", "Professor Marlow", "se1" );
		// The all collection gets seven addWordList calls in total, in the order list1 to list7,
		// with list7 added only after the focused and random calls.
		marlow.getAllLists().addWordList( list1 );
		marlow.getAllLists().addWordList( list2 );
		
		marlow.getAllLists().addWordList( list3 );
		marlow.getAllLists().addWordList( list4 );
		
		marlow.getAllLists().addWordList( list5 );
		marlow.getAllLists().addWordList( list6 );
		
		// The calls alternate between the two collections: focused receives list1, list3 and
		// list5, and random receives list2, list4 and list6, in that order.
		marlow.getFocusedLists().addWordList( list1 );
		marlow.getRandomLists().addWordList( list2 );
		
		marlow.getFocusedLists().addWordList( list3 );
		marlow.getRandomLists().addWordList( list4 );
		
		marlow.getFocusedLists().addWordList( list5 );
		marlow.getRandomLists().addWordList( list6 );
		
		marlow.getAllLists().addWordList( list7 );
		
		
		// Words are added through a collection and an index rather than through the list
		// variables. The same Word object can go into several lists; chorus and beaver are used
		// here and again for teacher1.
		marlow.getFocusedLists().getWordList( 0 ).add( knee );
		
		marlow.getFocusedLists().getWordList( 1 ).add( clown );
		marlow.getFocusedLists().getWordList( 1 ).add( lobster );
		marlow.getFocusedLists().getWordList( 1 ).add( walrus );

		marlow.getFocusedLists().getWordList( 2 ).add( circus );
		marlow.getFocusedLists().getWordList( 2 ).add( automobile );
		
		marlow.getRandomLists().getWordList( 0 ).add( otter );
		
		marlow.getRandomLists().getWordList( 1 ).add( doctor );
		marlow.getRandomLists().getWordList( 1 ).add( butler );

		// Indices 0 to 5 here match the all-collection call order list1 to list6, and no call adds
		// a word at index 6.
		marlow.getAllLists().getWordList( 0 ).add( internet );		
		
		marlow.getAllLists().getWordList( 1 ).add( book );

		marlow.getAllLists().getWordList( 2 ).add( hammer);
		
		marlow.getAllLists().getWordList( 3 ).add( planet );
		
		marlow.getAllLists().getWordList( 4 ).add( chorus );
		
		marlow.getAllLists().getWordList( 5 ).add( beaver );
		marlow.getAllLists().getWordList( 5 ).add( trumpet );
		marlow.getAllLists().getWordList( 5 ).add( whistle );
			
		
		// SALLY WORDLISTS
		Teacher teacher1 = new Teacher( "Sally123", "Sally", "67890" );
			// The all collection receives the four lists named Week1's Words to Week4's Words in
			// that order. Focused then receives Week3 and Week4, and random receives Week2 and
			// then Week1, so random index 0 refers to the Week2 call.
			teacher1.getAllLists().addWordList( Sally1 );
			teacher1.getAllLists().addWordList( Sally2 );
		
			teacher1.getAllLists().addWordList( Sally3 );
			
			teacher1.getAllLists().addWordList( Sally4 );
			
			teacher1.getFocusedLists().addWordList( Sally3 );
			teacher1.getRandomLists().addWordList( Sally2 );
			
			teacher1.getFocusedLists().addWordList( Sally4 );
			teacher1.getRandomLists().addWordList( Sally1 );
		
			teacher1.getAllLists().getWordList( 0 ).add( foundation );
			teacher1.getAllLists().getWordList( 1 ).add( think );
			teacher1.getAllLists().getWordList( 2 ).add( arrow );
		
			// flower is added twice for this teacher, at all index 1 and at random index 0. Random
			// index 1 receives both schizophrenic and chorus.
			teacher1.getAllLists().getWordList( 1 ).add( flower );
			teacher1.getRandomLists().getWordList( 1 ).add( schizophrenic );
				
			teacher1.getRandomLists().getWordList( 0 ).add( flower );
			teacher1.getRandomLists().getWordList( 1 ).add( chorus );
			
			// Focused index 1 receives four words, and no word is added at focused index 0.
			teacher1.getFocusedLists().getWordList( 1 ).add( beaver );
			teacher1.getFocusedLists().getWordList( 1 ).add( banana );
			teacher1.getFocusedLists().getWordList( 1 ).add( desk );
	    	teacher1.getFocusedLists().getWordList( 1 ).add( music );
		
		// teacher2 gets no word lists, and student2 is the only student linked to it.
		Teacher teacher2 = new Teacher( "Teacher2", "Teacher2", "Teacher2" );
	
		// admin1 is registered like the other users but is linked to no teacher or student.
		Admin admin1 = new Admin( "a", "Fred", "a" );
		
		// All links are set before any addUser or save call. student3 and student4 get no
		// setTeacher call.
		owen.setTeacher( marlow );
		dario.setTeacher( marlow );
		miles.setTeacher( marlow );
		tobin.setTeacher( marlow );
		lucan.setTeacher( marlow );
		student1.setTeacher( teacher1 );
		student2.setTeacher( teacher2 );
		student5.setTeacher( teacher1 );
		
		// Fourteen users are registered. Each teacher is added before the students linked to it;
		// for example marlow is added before owen, tobin, lucan, miles and dario.
		data.addUser( teacher1 );
		data.addUser( teacher2 );
		data.addUser( student1 );
		data.addUser( student2 );
		data.addUser( student3 );
		data.addUser( student4 );
		data.addUser( student5 );
		data.addUser( marlow );
		data.addUser( owen );
		data.addUser( tobin );
		data.addUser( lucan );
		data.addUser( miles );
		data.addUser( dario );
		data.addUser( admin1 );
			

		// The completion message prints only if save returns without throwing.
		data.save( "database.txt" );
		System.out.println( "School Generation Complete!" );
		
	}
	
	/**
	 * Running this class only constructs temp, and the constructor does all the generation as a
	 * side effect.
	 */
	public static void main ( String[] args ) throws Exception
	{
		new temp();
	}
}
