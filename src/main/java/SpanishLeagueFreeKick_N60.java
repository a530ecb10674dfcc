/*
 * Runs a free-kick football game as a MIDlet on two full-screen canvases. A timer task ticks every
 * 80 ms and, going by the shared state field, either repaints the match canvas (state 10) or
 * drives the menu canvas. The menu canvas loads images and shows the menus, texts, team choice,
 * standings and game-over screen. The match canvas moves the kick phases, ball flight, keeper and
 * wall inside paint, while key presses only set fields that paint reads. Group rounds, standings
 * and the knockout path live in urresult, record and semi, and a record store keeps the best
 * score.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

	/**
	 * Holds every piece of shared game data as package fields; both canvases and the timer task
	 * read and write them through their app reference, so a field changed in a key handler is seen
	 * on the next tick or paint.
	 */
	public class SpanishLeagueFreeKick_N60 extends MIDlet
	{
	    Display display;
	    GameCanvas gameCanvas;
	    Intro intro;
	    /**
	     * Created once with the MIDlet and scheduled in startApp; a TimerTask can be scheduled
	     * only once, and the early return in startApp on a resume keeps it from being scheduled
	     * again.
	     */
	    FieldMover mover = new FieldMover(this);
	    Timer timer = new Timer();
	    Random ran = new Random();
		/**
		 * Counts match-canvas paints since the match canvas was put up, capped at 2;
		 * GameCanvas.scroll pauses a hidden canvas only once this has reached 2, so the moment of
		 * switching from the menu canvas is not taken for a hide.
		 */
		public int gamePaint;
		/**
		 * While true, the match canvas paints the group standings instead of the pitch and its
		 * play keys do nothing; the right soft key flips it, and GameCanvas.scroll sets it when
		 * the canvas is hidden.
		 */
		public boolean checkPause;
		
	    /**
	     * intsnd fills slots 0..2 from sndnm, and playsnd stops those three before starting one.
	     */
	    private static Player[] snd = new Player[4];
	    public InputStream istream[] = new InputStream[4];
	    /**
	     * Slot 0 plays when loading ends, slot 1 when a kick ends with defend false (a goal), and
	     * slot 2 after any save, wall block or miss.
	     */
	    String sndnm[] = {"/intro.mid","/goal.mid","/miss.mid"};
	    
	    public Image imgg[] = new Image[8];

	    /**
	     * By their use in paint: 0 the splash, 1 the menu background, 2 the menu marker, 3 the
	     * loading picture (loaded first in startApp and dropped on the splash), 4 the blinking
	     * prompt, 5 and 6 the won and lost pictures, 7 drawn on both game-over screens.
	     */
	    String imggname[] = {"/intro.gif","/menu.gif","/bullet.gif","/loading.png","/joystick.png","/gameoverwon.gif","/gameoverlost.gif","/gameovertext.gif"};
	    
	    /**
	     * w and h come from the match canvas size; x1, y1, start, endp, fs, chr, lpp, inc, cntri,
	     * cntrj and lnshft lay out and page the help texts; no is the selected menu entry, counted
	     * from 1.
	     */
	    int cont, selx, sely, selno, up, down, right, left, fire, w, h, intcnt, scr, x, y, start, endp, x1, y1, k, chr, lpp, inc, init, cntri, cntrj, lnshft,rtmp;
	    /**
	     * state picks the screen: 0 loading, 1 splash, 2 main menu, 3..5 the three texts, 6 exit,
	     * 8 team choice, 9 in-game menu, 10 the match, 11 game over, 12 versus and loading, 13
	     * standings. sound 0 means sound is on. scroll1 acts on FIRE only while j is 5.
	     */
	    byte sound = 0, state, count, j;//j used in multiple group of screens
	    /**
	     * game becomes 1 once a match has been painted, which lets the menus offer to continue it;
	     * gameend 1 marks a finished or abandoned tournament.
	     */
	    byte game, no, xy, gameend;
		byte  fs, gmov;
	    
	    /**
	     * kpr, toggled by the 0 key, halts auto-scrolling text; scrl selects auto-scrolling and
	     * pgw paging; dpt stays true while drawchrtext is still revealing characters, so DOWN
	     * waits for the page to finish.
	     */
	    boolean kpr, scrl, pgw, chk, dpt;
	    /**
	     * Slots 0..2 hold the text length and the page count of texts[0..2], which are the
	     * game2play, how2play and about texts. The slots are indexed by state-3 for states 3..5.
	     */
	    int len[]={1,1,1,1,1,1}, pg[]={1,1,1,1};
	    
	    public String texts[] = {"It\u2019s the Spanish League, and this time it\u2019s charged with an electric atmosphere! Relive the final moments of each game as the winner is decided over free kicks. You feel the tension in the air as you try to focus on your free kick. Will your team make it as the champions? Or will you let your opponents walk away with the Cup and all it\u2019s glory?",
	        "Press RIGHT SOFT KEY at any time to view the group standings. When you take the free kick:                                    FIRE: Select the direction to kick the ball.                                FIRE: Select the power to kick the ball.                                             FIRE: Select the angle to curve the ball.                                        When you defend a free kick: You must help your goalkeeper defend the goal.                                LEFT: Dive left.                            UP: Jump straight up.                           RIGHT: Dive right.",
	        "Copyright \u00a9 Studio Example Ltd. For any enquiries, send an email to games @studio.example \u00a92004 LFP Visit us at www.studio.example"};

		/**
		 * Entries map to no 1..6 in scroll1; entries 0 and 3 are rewritten on every tick to match
		 * the game and sound flags.
		 */
		public String[] menu={"Start2play","Game2play","How2play","Sound (on)","About","Exit"};
		public String[] submenu={"Practice Mode","Play Mode","Load Game","Main Menu"};
		/**
		 * Entries map to no 1..3 in the state 9 branch of scroll1.
		 */
		public String[] Exmenu={"Continue2play","New Game","Main Menu"};
		
	    /**
	     * Slot 0 of each array is the title; frmarr fills the wrapped lines from slot 1 on, so the
	     * array length caps how many lines a text can have.
	     */
	    public String[] game2play = new String[13];
	    public String[] how2play = new String[17];
	    public String[] about = new String[7];
	    public String store;

	    /**
	     * Name of the record store that keeps the best score as a single two-byte record.
	     */
	    static final String DBNAME = "TRIAL";
	    public boolean highscorecheck = true, highscoretext = false;
	    
	    /**
	     * The score is stored as quotient and remainder by this divisor, one byte each; 130
	     * becomes 5 and 5, and 5*25+5 gives 130 back.
	     */
	    static final int SCORE_DIV = 25;

	    public int score, level, health, life;

	    int  diff,imno,rantem, cloind, iran, xc;
	    int post[] = new int[4];
	    int cntr[]=new int[5];
	    Image bg[] = new Image[10];
	    Image logo[] = new Image[20];
	    String bgnm[] = {"/bg1.gif","/bg2.gif","/ball0.gif","/ball1.gif","/ball2.gif","/ball3.gif","/ball4.gif","/ball5.gif","/unit1.png","/arrow.gif",};
	    Image kit[][] = new Image[2][10];
	    String kitnm[][] = {{"/b2.gif","/b3.gif","/b4.gif","/b5.gif","/b6.gif","/b1.gif","/whbl1.gif","/whbl2.gif","/blc1.gif","/blc2.gif"},{"/wh2.gif","/wh3.gif","/wh4.gif","/wh5.gif","/wh6.gif","/wh1.gif","/whbrc1.gif","/whbrc2.gif","/bl1.png","/bl2.png"}};
	    /**
	     * ut is the player's team and ot the current opponent, both indexes into tname[0], logo
	     * and playercol.
	     */
	    byte ut,ot,slct,fr;
	    byte fc,tmi,otp;
	    int fx,flw;
	    byte seq[] = new byte [4];
	    /**
	     * adir sets the direction of whichever meter is swinging and is reset to 0 on each FIRE;
	     * frsts is the kick phase; blc offsets the ball sprite into bg[2..7], a larger value
	     * meaning farther away.
	     */
	    byte adir,frsts,blc;
	    /**
	     * rot is 0 or FLIP_HORIZONTAL and, with bgc 1, selects the mirrored pitch bg2; blx and bly
	     * are the ball centre; gc is a frame counter that wraps at 1000; d divides the remaining
	     * distance on each ball step.
	     */
	    int rot,blx,bly,gc,d,bgc,rx,ry,brot,endx,endy; 
	    int dseq[] = new int [4];
	    /**
	     * Row 0 holds x and row 1 holds y of the start, middle and end points of the kick path;
	     * the ball flies from start to middle, then from middle to end.
	     */
	    int bxy[][] = new int [2][3];
	    int y2max,y2min;
	    int nou,scale;
	    int x1min,x1max,scalec,pw, ang, crv, wnd, arc,ptrx, ptry,crlvr,crlvl,swing,crvc;
	    /**
	     * After a kick, result marks it settled, defend means no goal, ofgp that the ball went
	     * wide or short, wldef that the wall stopped it and shani that the fly-past animation
	     * runs; ukicking is true on the player's own kicks; shscr shows the score board.
	     */
	    boolean chnc,defend,result,ukicking,ofgp,gwin, tie,shscr,wldef,shwln,shani,cmpai;
	    /**
	     * The three ball spots, left, centre and right; initcond picks one, and ps keeps the
	     * matching index 0..2 for bai.
	     */
	    int blps[] = new int[3];
	    /**
	     * dfpx, dfpy is the top-left of the wall; glpx, glpy is the keeper's anchor and gltmx,
	     * gltmy where it returns after a dive; pstx, psty, pstw, psth is the goal rectangle for
	     * the current pitch; urscr and opscr are the shoot-out score; chkno is the kick count
	     * after which a winner is checked; wl is the kit row of the wall.
	     */
	    int dfpx, dfpy,df,dlf,dup,dfw,dfh,glf,gmv,glc,glp,glang,glmc,glpx,glpy,gltmx,gltmy, imgl,dmv,dc,pstx,psty,pstw,psth,urscr, opscr,chkno, wl;
	    Image bg2;
	    /**
	     * Indexed as bai[ps][parameter][choice]; the computer kick draws the choice as
	     * unsran(0,8)/3, which gives 0..2.
	     */
	    int bai[][][] = new int[3][3][3];
	    int cmpc,ps,ctmp,cnt;
	    String rslt,rslt1;    
	    int team,group,loop,glname,plname,kno;//kno: name row used for the kicker
	    /**
	     * Row 0 holds the team names, which also name the logo files; row 1 the keepers shown as
	     * Goalee; rows 2..4 the kickers, picked by kno. Every row is indexed by team, 0..19.
	     */
	    String tname[][] = {{"Albacete", "Althletico Madrid", "Athletic Bilbao","Barcelona","Deportivo", "Getafe", "Levante","Malaga", "Mallorca", "Numancia", "Ososuna","Racing Santandar", "RCD Espanyol","Real Betis", "Real Madrid", "Real Sociedad","Real Zaragoza", "Sevilla","Valencia", "Villarreal"},
	                        {"Roa","Sergio Aragoneses","Aranzub\u00eda","Vald\u00e9s","Molina","Sergio S\u00e1nchez","Aizpurua","Arnau","Leo Franco","Luis Garcia","Sanzol","Ricardo","Lemmens","Prats","Casillas","Westerveld","Lainez","Esteban","Ca\u00f1izares","Reina"},
	                        {"Aranda","F. Torres","Yeste","Saviola","Luque","Pachon","Reggi","Salva","Eto'o","Rosu","Aloisi","Benayoun","Tamudo","Denilson","Ronaldo","Nihat","Villa","D. Silva","Vicente","Anderson"},
	                        {"D. S\u00e1nchez", "Ibagaza","Tiko","Ronaldinho","Fran","Craioveanu", "Rivera","Leko","Correa","Mikel Alonso","Alfredo", "J. Guerrero","J.Cruyff","Assun\u00e7ao","Zidane","X. Alonso","Savio", "Baptista","Baraja","Jose Mari"},
	                        {"Parri","Simeone","Etxeberr\u00eda","Xavi","Valer\u00f3n","Vivar Dorado","Sandro","Miguel Angel","Delibasic","Xisco","Valdo","Regueiro","De la Pe\u00f1a","Joaqu\u00edn", "Beckham","Lee Chun Soo","Galleti","D. Alves","Aimar","Riquelme"},
	                    };
	    /**
	     * Row 0 is the player's team and rows 1..4 its group-mates in ascending index order;
	     * column r holds round r, and in round r row i meets row i+r, so the player faces row r.
	     */
	    int urresult[][] = new int[5][6];//1=won,2=lost; column 5 holds the team index
	    /**
	     * Column 6 equals the row number, and Update finds teams by comparing it with urresult
	     * column 5.
	     */
	    int record[][] = {{0,0,0,0,1,1,0},//played,won,lost,points,group,position,team index
	                      {0,0,0,0,1,1,1},
	                      {0,0,0,0,1,2,2},
	                      {0,0,0,0,1,5,3},
	                      {0,0,0,0,1,2,4},
	                      {0,0,0,0,2,1,5},
	                      {0,0,0,0,4,5,6},
	                      {0,0,0,0,2,2,7},
	                      {0,0,0,0,2,3,8},
	                      {0,0,0,0,2,4,9},
	                      {0,0,0,0,4,4,10},
	                      {0,0,0,0,3,3,11},
	                      {0,0,0,0,3,3,12},
	                      {0,0,0,0,3,4,13},
	                      {0,0,0,0,3,4,14},
	                      {0,0,0,0,4,3,15},
	                      {0,0,0,0,2,5,16},
	                      {0,0,0,0,4,2,17},
	                      {0,0,0,0,3,5,18},
	                      {0,0,0,0,4,1,19},
	                     };
	    /**
	     * Column 0 selects the goalkeeper's row of kit (imgl): 0 or 1. Teams 12 and 18 have
	     * row 0, which the other teams don't use.
	     */
	    int playercol[][]={{1,1,2,1},
	                       {1,3,1,1},
	                       {1,1,1,1},
	                       {1,1,5,1},
	                       {1,1,1,1},
	                       {1,1,1,1},
	                       {1,1,1,1},
	                       {1,1,1,1},
	                       {1,5,1,1},
	                       {1,1,1,1},
	                       {1,1,1,5},
	                       {1,1,1,5},
	                       {0,1,2,3},
	                       {1,5,4,3},
	                       {1,4,2,3},
	                       {1,1,1,1},
	                       {1,1,1,1},
	                       {1,2,5,5},
	                       {0,1,1,1},
	                       {1,5,1,1},
	                   };
	    /**
	     * sort fills one row per team of the player's group with its wins and team index, then
	     * orders the rows by wins.
	     */
	    int resultw[][] = {{0,0},{0,0},{0,0},{0,0},{0,0}};
	    /**
	     * semis() fills index 1..3; slot 0 is the player's. Index 1 is then read as the semi-final
	     * opponent and index 2 as the final opponent.
	     */
	    int semi[] = {1,2,3,4};
	    /**
	     * Scratch index used by sort, first to collect the group and then as the place counter
	     * when positions are written back.
	     */
	    int nn=0;
	    /**
	     * Width of the versus-screen loading bar; it grows by 2 per paint and is reset when the
	     * match starts.
	     */
	    byte ld;    
	    /**
	     * GameCanvas's constructor sets w and h, which initpara, crtimg and all layout rely on, so
	     * it has to exist before startApp runs.
	     */
	    public SpanishLeagueFreeKick_N60()
	    {
	        intro= new Intro(this);
	        gameCanvas = new GameCanvas(this);
	        display = Display.getDisplay(this);
	    }    
	    
	    /**
	     * Clears only the score; no other match state changes.
	     */
	    public void PlayAgain()
	    {
			score=0;
	    }
	    
	    /**
	     * gameend 1 turns the first menu entry into Play again; state 11 shows the won or lost
	     * screen that gwin selects.
	     */
	    public void GEnd()
	    {
	        gameend=1;
	        state=11;
	        display.setCurrent(intro);
	    }    
	    
	    /**
	     * Called from the match canvas once a shoot-out has a winner; loop is the round just
	     * played: 1..4 group rounds, 5 the semi-final, 6 the final.
	     */
	    public void End()
	    {
	    	// Row 0 has result columns only for rounds 1..4, so the knockout rounds are not
	    	// recorded here.
	    	if(loop<=4)
		    {
		    	if(gwin)
				{
		    		urresult[0][loop]=1;
				}
				else 
				{
		    		urresult[0][loop]=2;
				}
		    }    
			// initpara() resets group and kno, so it runs before each opponent is chosen, and only
			// on the paths that go on: the game-over screen shows the match just played.
	        switch(loop)
	        {
	            case 1:
	    	    case 2:     
	    	    case 3:
	    	    	
	    	    	Update();//converts results of the round to the table 
	    	    	sort();
	    	    	initpara();
	    	    	// After round r the player meets row r+1, which is why the next opponent is
	    	    	// read from loop+1 before loop is raised.
	    	    	ot=(byte)urresult[loop+1][5]; 
	    	  	    ut=(byte)team;  
	    	  	  plname=ut;
					glname=ot;//enemy opponent
					imgl=playercol[ot][0];//matching color of opponent
	    	  	    group=record[ut][4];
	    	  	  System.out.println("In 3"+loop);
	    	    break;
	    	    
	    	    case 4:
	    	    	Update();
	    	    	sort();
	    	    	// Only the group leader after four rounds reaches the semi-final; a player
	    	    	// finishing second goes straight to the lost screen.
	    	    	if(record[team][5]==1)
					{  
	    	    		semis();
	    	    		initpara();
						ot = (byte)semi[1];
	    	    		ut=(byte)team;      					
	                    plname=ut;
						glname=ot;//enemy opponent
						imgl=playercol[ot][0];//matching color of opponent	                    
	                }
	    	    	else{gwin=false;GEnd();return;}
	    	    	System.out.println("In 4"+loop);
	    	    break;
	    	    case 5:
	    	    	
	    	    	// Losing the semi-final ends the tournament; winning it sets up the final
	    	    	// against semi[2].
	    	    	if(gwin)
	                {
	    	    		initpara();
	    	    		ot = (byte)semi[2];
		    	    	ut=(byte)team;      					
	                    plname=ut;
						glname=ot;//enemy opponent
						imgl=playercol[ot][0];//matching color of opponent
	                }	    	    	
	    	    	else 
	    	    	 {GEnd();return;}
	    	    	System.out.println("In 5"+loop);
	    	    break;
	    	    	
	    	    case 6:
	    	    	
	    	    	// The final has been played, so GEnd shows won or lost from gwin and loop is
	    	    	// not raised.
	    	    	ot = (byte)semi[2];
	    	    	ut=(byte)team;      					
                    plname=ut;
					glname=ot;//enemy opponent
					imgl=playercol[ot][0];//matching color of opponent
	    	    	System.out.println("In 6"+loop);
					GEnd();
					return;
	    	    default:
	    	    	break;
	    	}
	    	// state 13 shows the standings; fire 0 and j 5 make scroll1 wait for a fresh FIRE.
	    	loop++;
	        state=13;
	        fire=0;
	        j=5;
	        display.setCurrent(intro);
	    }
	    /**
	     * Reads pairs of hex digits into bytes, uppercasing first so either letter case works;
	     * "7f" gives 0x7F, and "FF" gives -1 after the cast. An odd last character is ignored,
	     * since only length/2 pairs are read.
	     */
	    public static byte[] toBytes(String s) {
			s = s.toUpperCase();
			byte[] bytes = new byte[s.length()/2];
			int i=0, iB=0, val;
			for (int z=s.length()/2; z>0; z--)
			{
				if (s.charAt(i)>='0' && s.charAt(i)<='9')
				   val = (s.charAt(i)-'0');
				else
				   val = (s.charAt(i)-'A' + 10);
				val = val * 16;
				if (s.charAt(i+1)>='0' && s.charAt(i+1)<='9')
				   val = val + (s.charAt(i+1)-'0');
				else
				   val = val + (s.charAt(i+1)-'A' + 10);
				bytes[iB]=(byte)val;
				i+=2;
				iB++;
			}
			return bytes;
		}
	    /**
	     * Takes the resource in a single read into buffer, so the sound holds at most
	     * buffer.length bytes and only what that one read returned; any exception, a missing
	     * resource included, yields null.
	     */
	    public static Sound loadSound(MIDlet midlet,String name,byte[] buffer)
	    {
	
	        Sound midi=null;
	        try
	        {
	            DataInputStream in = new DataInputStream (midlet.getClass().getResourceAsStream(name));
	            byte [] data=new byte[in.read(buffer)];
	            System.arraycopy(buffer,0,data,0,data.length);
	            midi=new Sound(data,Sound.FORMAT_TONE);
	            in.close();
	        } catch (Exception e) {
	            e.printStackTrace();
	            return null;
	        }
	        return midi;
	    }
	    /**
	     * Keeps the higher of the stored and the given score: the record is rewritten only when the
	     * given score beats the stored one.
	     */
	    public void HighScore(int score)
	    {
			// Record id 1 is read as the stored score; a fresh store has no such record, which
			// counts as 0.
			RecordStore rs = null;
			byte b[] = new byte[2];
			int divscore = 0;
			int modscore = 0;
			try 
			{
				rs = RecordStore.openRecordStore(DBNAME, true);
				try
				{
					b = rs.getRecord(1); 
					divscore = b[0]; 
				    modscore = b[1];
			    }
				catch(InvalidRecordIDException e)
				{
				    divscore = 0;
				    modscore = 0;
				    b[0] = 0; 
				    b[1] = 0;
				}
				
				// Rebuilds the stored score from its two bytes; bytes 5 and 5 give 130.
				int hscore = divscore * SCORE_DIV + modscore;
				divscore = score/ SCORE_DIV;
				modscore = score % SCORE_DIV;
				rs.closeRecordStore();
				rs = null;
				// A score equal to or below the stored one leaves the store as it is; the store
				// has already been closed here.
				if(score<=hscore) return;
				
				// The store is deleted and recreated so the new record again gets id 1, the id
				// both readers ask for.
				RecordStore.deleteRecordStore(DBNAME);
				rs = RecordStore.openRecordStore(DBNAME, true);
				byte newrec[] = new byte[2];
				newrec[0] = (byte)divscore;
				newrec[1] = (byte)modscore;
				rs.addRecord(newrec,0,newrec.length);		
		        rs.closeRecordStore();	      
			}
			catch (RecordStoreException e)
			{
			}
	    }
		/**
		 * Returns the stored best score, or 0 when no record exists or the store fails; opening
		 * with create set makes an empty store on first use.
		 */
		public int HighScoreDisplayDB()
		{
			RecordStore rs = null;	
			int divscore = 0;
			int modscore = 0;
			byte b[] = new byte[2];
			try 
			{
				rs = RecordStore.openRecordStore(DBNAME, true);
				try
				{
					b = rs.getRecord(1); 
					divscore = b[0]; 
					modscore = b[1];
					rs.closeRecordStore();
					rs = null;	
				}
				catch(InvalidRecordIDException e)
				{
					divscore = 0;
					modscore = 0;
					b[0] = 0; 
					b[1] = 0;
					rs.closeRecordStore();
					rs = null;	
					return 0;
				}
				return (divscore * SCORE_DIV + modscore);
			}
			catch (RecordStoreException e)
			{
				return 0;
			}
		}
	    
	    /**
	     * On first start, loads the loading picture, resets the menu fields, sets loop to round 1
	     * and starts the 80 ms timer.
	     */
	    public void startApp()
	    {
	    	if(display.getCurrent()!=null){return;}//resumed after a pause: the timer and the game go on
	    	try
	        {
	              // Loaded here because state 0 draws it on the first paint, before the staged
	              // loading fills the other images.
	              imgg[3]=Image.createImage(imggname[3]);
	               }         
	           catch(Exception e)
	           {
	               e.printStackTrace();
	               System.out.println("Unable to create "+imggname[3]);
	           }
	        state=0;cnt=0;
	        up=0;down=0;fire=0;sound=0;selx=0;sely=70;selno=1;
	        no=1;ld=0;
	        loop=1;
	        // Starts with no delay and repeats every 80 ms; every screen change and every match
	        // frame is driven by these ticks.
	        timer.schedule(mover, 0, 80);
	        display.setCurrent(intro);
	    }    
	    
	    public void pauseApp()
	    {
	    }
	    
	    //drives the game canvas while playing, the menu screens otherwise
	    static class FieldMover extends TimerTask
	    {
			private  final SpanishLeagueFreeKick_N60 app;
			FieldMover(SpanishLeagueFreeKick_N60 app) {
				this.app = app;
			}
	        
	        /**
	         * Runs on the timer thread; state 10 repaints the match, and any other state runs the
	         * menu step, which repaints as well.
	         */
	        public void run()
	        {
	            if(app.state==10){app.gameCanvas.scroll();}
	            else {app.intro.scroll1();}
	        }
	    }
	    
	    public void destroyApp(boolean unconditional)
	    {
	    }
	    
	   /**
	    * Menu canvas: paint draws the screen chosen by state, keyPressed only latches FIRE and
	    * moves selections, and scroll1 turns a latched FIRE into a state change on the next tick.
	    */
	   public static class Intro extends FullCanvas    
	    {
			private final SpanishLeagueFreeKick_N60 app;
	       public Intro(SpanishLeagueFreeKick_N60 app)
			{
				this.app = app;
			}
	       
	       public void paint(Graphics g)
	        {
	            DirectGraphics dg = DirectUtils.getDirectGraphics(g);
	            // cont counts paints; in state 0 it sets both the bar width and the paint on which
	            // each batch of images loads.
	            app.cont++;
	            switch(app.state)
	            {
	            case 0:
	                g.setColor(255,255,255);
	                g.fillRect(0,0,app.w,app.h);
	               g.drawImage(app.imgg[3],app.w/2,app.h/2,3);
	                g.setColor(0,0,0);
	                g.drawRect(37,195,102,10);//loading bar
	                g.setColor(255,0,0);
	                // The bar grows 5 px per paint inside a 102 px frame, so it is nearly full at
	                // paint 20, when loading ends.
	                g.fillRect(38,196,app.cont*5,9);
	                
	                 // Images load in batches at paints 5, 13, 17 and 20, so the bar moves between
	                 // them; the null checks keep a batch from loading again on later paints.
	                 if(app.cont>=5 && app.bg[0]==null)
	                {
	                     // crtimg builds bg2 from bg[1] at the end of every call, so the batch
	                     // holding the pitches has to load before any other batch.
	                     app.crtimg(0,9,g,app.bg,app.bgnm);
	                }
	                 if(app.cont>=13 && app.kit[0][0]==null)
	                {
	                     for(int i=0;i<=1;i++)
	                     {
	                         // Two rows of ten match sprites; imgl picks the row for the keeper
	                         // and wl the row for the wall.
	                         app.crtimg(0,9,g,app.kit[i],app.kitnm[i]);
	                     }
	                }
	                if(app.cont==17)
	                {
	                    try
	                    {
	                        for(int i=0;i<20;i++)
	                        {
	                            // Each logo file is named after its entry in tname[0]; one failed
	                            // load skips the rest of the loop and leaves those logos null.
	                            app.logo[i]=Image.createImage("/logo/"+app.tname[0][i]+".png");   
	                        }                  
	                    }
	                    catch(Exception e)
	                    {
	                        System.out.println("Unable to creat");
	                    }
	                }
	                if(app.cont>=20)
	                {
	                    if(app.imgg[2]==null)
	                    {
	                        app.crtimg(0,7,g,app.imgg,app.imggname);
	                    }
	                    // Runs once, as state moves to 1: match fields first, then the text
	                    // layout, then dtcphn overrides that layout for known screen sizes, and
	                    // the players are built before the intro tune plays.
	                    app.initpara();  
	                    app.inittext();
	                    app.dtcphn();
	                    app.intsnd();
	                    app.state=1;
	                    app.count=0;
	                    app.j=0;
	                    app.playsnd(0);
	                    app.state=1;
	                    app.count=0;
	                    app.j=5;
	                }
	                break;
	            case 1:
	                app.intcnt++;
	                g.drawImage(app.imgg[0],0,0,20);
					app.imgg[3]=null;
	                // The prompt is left out on every fifth paint, which makes it blink; intcnt
	                // wraps after 10.
	                if(app.intcnt%5!=0)
	                {
	                    g.drawImage(app.imgg[4],40,190,20);
	                }
	                if(app.intcnt>10)
	                {
	                    app.intcnt=0;
	                }                
	                app.j=5;
	                break;
	            case 2:
	                app.xy=0;
	                // The splash images are not drawn after this state and are released here.
	                app.imgg[0]=null;
	                app.imgg[4]=null;
	                g.drawImage(app.imgg[1],0,0,20);
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                g.setClip(0,0,app.w,app.h);
	                Menu.drawMenu(g,app.menu,app.x,app.y,app.no,app.imgg[2]);//display Menu
	                break;
	            case 3:
	                g.drawImage(app.imgg[1],0,0,20);                
	                app.anim(g,2);
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                g.setColor(0xffcc00);  
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				   // Three ways to draw the text: with paging on and scrolling off the page is
				   // drawn whole, with both off it is revealed character by character, and with
				   // scrolling on it moves up one pixel per tick.
				   if(!app.scrl && app.pgw)
	               {
		           		Menu.drawscrltext(g,app.game2play,app.w,app.h,app.start,app.endp,app.fs,app.x1,app.y1);
	               }
	               else if(!app.scrl && !app.pgw)
	               {
	                   app.drawchrtext(g,app.game2play,3,0);
	               }
	               else if(app.scrl)
				   {
	               	Menu.drawscrltext(g,app.game2play,app.w,app.h,app.start,app.endp,app.fs,app.x1,app.y1);
	               }  
	                break;
	            case 4:
	                g.drawImage(app.imgg[1],0,0,20);
	                app.anim(g,2);
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                g.setColor(0xffcc00);  
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                if(!app.scrl && app.pgw)
	                {
		            	Menu.drawscrltext(g,app.how2play,app.w,app.h,app.start,app.endp,app.fs,app.x1,app.y1);
	                }
	                else if(!app.scrl && !app.pgw)
	                {
	                    app.drawchrtext(g,app.how2play,3,1);
	                }
	                else if(app.scrl)
				   {
	                 	Menu.drawscrltext(g,app.how2play,app.w,app.h,app.start,app.endp,app.fs,app.x1,app.y1);
				   }
	                break;
	            case 5:
	                g.setColor(0,0,0);
	                g.fillRect(0,0,app.w,app.h);//to clrscr
	                g.drawImage(app.imgg[1],0,0,20);
	                app.anim(g,2);
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                g.setColor(0xffcc00);  
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                if(!app.scrl && app.pgw)
	                {
		            	Menu.drawscrltext(g,app.about,app.w,app.h,app.start,app.endp,app.fs,app.x1,app.y1);
	                }
	                else if(!app.scrl && !app.pgw)
	                {
	                    app.drawchrtext(g,app.about,3,2);
	                }
	                else if(app.scrl)
				   {
	                 	Menu.drawscrltext(g,app.about,app.w,app.h,app.start,app.endp,app.fs,app.x1,app.y1);
				   }
	                break;
	            case 6:
	                app.destroyApp(false);app.notifyDestroyed();//Exit from game
	                break;  
				case 8://Select Teams	
				{
					g.drawImage(app.imgg[1],0,0,20);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
					g.setColor(255,0,0);
					g.setClip(0,0,app.w,app.h);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
					int by=app.h/2-10;
					// The arrows disappear whenever gc is a multiple of 6, so they blink.
					if(app.gc%6!=0)
					{
						g.drawImage(app.bg[9],158,by,20);
	            		// The same arrow is drawn mirrored on the left side.
	            		dg.drawImage(app.bg[9],10,by,20,DirectGraphics.FLIP_HORIZONTAL);
					}
					// The logo and name follow team, which LEFT and RIGHT cycle in keyPressed.
					g.drawImage(app.logo[app.team],app.w/2,by-30,17);
					g.setColor(255,255,255);
					
					g.drawString(app.tname[0][app.team],app.w/2,by,17);
					break;
				}
					
					case 9:
	                g.drawImage(app.imgg[1],0,0,20);
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                g.setClip(0,0,app.w,app.h);
	                Menu.drawMenu(g,app.Exmenu,app.x,app.y,app.no,app.imgg[2]);//display Menu
	                break;
				case 10:
				
					// Reset so GameCanvas.scroll does not treat the canvas as hidden before it has
					// painted twice; starting a match also clears gameend.
					app.gamePaint=0;
					if(app.gameend==1){app.gameend=0;}
					app.display.setCurrent(app.gameCanvas);
					break;
	            case 11:
	                g.setColor(0x21900b);
	                g.setColor(0x548800);
	                g.fillRect(0,0,app.w,app.h);
	                g.setColor(255,255,255);
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                // gwin comes from the last shoot-out played; a group exit sets it false before
	                // GEnd.
	                if(app.gwin)
	                {
	                    g.drawImage(app.imgg[5],app.w/2-20,0,17);
	                    g.drawString("You WON the SpanishLeague!",app.w/2,app.h-30,17);
	                    g.drawString("  "+app.urscr+"",app.w/2-12,app.h-15,17);
	                    g.drawString(" : ",app.w/2,app.h-15,17);
						g.drawString("  "+app.opscr+"",app.w/2+6,app.h-15,17);
	                    g.drawImage(app.imgg[7],app.w/2,app.h-90,17);
	                }
	                else
	                {
	                    g.drawImage(app.imgg[6],-10,app.h+20,36);
	                    g.drawString("A tough fight, but your",app.w/2,10,17);
	                    g.drawString("opponents get the glory.",app.w/2,24,17);
	                    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
	                    g.drawString("  "+app.urscr+"",app.w/2-16,42,17);
	                    g.drawString(" : ",app.w/2,42,17);
						g.drawString("  "+app.opscr+"",app.w/2+7,42,17);
	                    g.drawImage(app.imgg[7],app.w/2,60,17);
	                }
				    break;
				case 12:
				
	                g.setColor(0,102,25);
	                g.fillRect(0,0,app.w,app.h);
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                g.setColor(255,255,0);
	                g.drawString("\u00a9 Studio Example",app.w/2,app.h-15,17);
	                g.setColor(255,255,0);
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                g.drawImage(app.logo[app.ut],app.w/2,20,17);
	                g.drawString(app.tname[0][app.ut],app.w/2,45,17);
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
	                g.drawString("Vs",app.w/2,70,17);
	                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                g.drawImage(app.logo[app.ot],app.w/2,95,17);
	                g.drawString(app.tname[0][app.ot],app.w/2,120,17);
	                g.drawString("LOADING...",app.w/2,app.h - 50,17);
	                // Two pixels per paint; on the third paint (ld 6) the wall sprite size is read
	                // into dfw and dfh, which the wall hit box uses.
	                app.ld += 2;
	                
	                
	                if (app.ld==6){
					app.dfw = app.kit[0][7].getWidth();
	                // dfh is 20 px less than the sprite height, so the wall hit box is shorter
	                // than the drawn wall.
	                app.dfh = app.kit[0][7].getHeight() - 20;
					System.out.println("w" +app.dfw +"h"+app.dfh);
					}
					g.setColor(255,0,0);
	                g.drawRect(30,app.h - 30,app.w-60,7);
	                
	                g.setColor(0,0,0);
	                // On a 176 px wide screen the frame is 116 px wide, and scroll1 starts the
	                // match once ld passes 113, which takes 57 paints.
	                g.fillRect(31,app.h - 29,app.ld,6);
	                break;
				case 13:
									g.setColor(0);
    								g.fillRect(0,0,app.w,app.h);
    								// Group rounds show one group's table; after round 4 a bracket
    								// with the semi-final and final teams is drawn instead.
    								if(app.loop<=4)
									{
	   								int by=6;
	   								if(app.gc%6!=0)
									{
										g.drawImage(app.bg[9],158,by,20);
	            					dg.drawImage(app.bg[9],10,by,20,DirectGraphics.FLIP_HORIZONTAL);
									}
									g.setColor(255,0,0);
									if(app.group==1){g.drawString("Group A",app.w/2,by,17);}
									if(app.group==2){g.drawString("Group B",app.w/2,by,17);}
									if(app.group==3){g.drawString("Group C",app.w/2,by,17);}
									if(app.group==4){g.drawString("Group D",app.w/2,by,17);}
									g.setColor(255,255,255);
									g.drawString("Team",5,by+15,20);
									g.drawString("Pl",55,by+15,20);
                  					g.drawString("W",85,by+15,20);
                   					g.drawString("L",115,by+15,20);
                  					g.drawString("Pts",145,by+15,20);
                    				int k=0;
    								for(int i=0;i<20;i++)
    								{
    									if(app.record[i][4]==app.group)
    									{
    										// Place 1 is drawn at the top, and each lower place is
    										// a 30 px row further down.
    										k=app.record[i][5]-1;
    										g.drawImage(app.logo[i],5,by+15+20+k*30,20);
    										g.drawString(""+app.record[i][0],55,by+15+25+k*30,20);													
    										g.drawString(""+app.record[i][1],85,by+15+25+k*30,20);
    										g.drawString(""+app.record[i][2],115,by+15+25+k*30,20);
    										g.drawString(""+app.record[i][3],145,by+15+25+k*30,20);
    									}
    								}
								}
							else if(app.loop>4)
							{
							
								g.setColor(0);
								g.fillRect(0,0,app.w,app.h);
                 				g.setColor(0xffffff);
								g.drawString("Semi-final / Final",app.w/2,6,17);
								g.drawLine(30,60,80,80);
								g.drawLine(30,100,80,80);
								g.drawLine(30,140,80,160);
								g.drawLine(30,180,80,160);
								if(app.loop>=5)
								{
									g.drawImage(app.logo[app.team],5,50,20);
									g.drawImage(app.logo[app.semi[1]],5,90,20);
									g.drawImage(app.logo[app.semi[2]],5,130,20);
									g.drawImage(app.logo[app.semi[3]],5,170,20);
								}
								if(app.loop>=6)
								{
									// The final row shows the player's team (ut) and semi[2],
									// which End picked as the final opponent.
									g.drawImage(app.logo[app.ut],65,70,20);
									g.drawImage(app.logo[app.semi[2]],65,150,20);
								}
								
								
							}	
						break;
	        	}
	        }
		
		  /**
		   * Called on every tick outside the match; gc drives the blinking, a FIRE latched by
		   * keyPressed is consumed here, and the menu labels are refreshed before the repaint.
		   */
		  public void scroll1()
	        {
	            app.gc++;
	            if(app.gc==1000){app.gc=0;}
	            if(app.fire==1 && app.j==5)
	            {//no is the selected menu entry
	            	switch(app.state)
	            	{
	            	case 1:
	                	app.state=2;
	                	app.fire=0;
	                break; 
	            case 2://main Menu
						app.kpr=false;
	                    switch(app.no)
	                    {
	                        case 1:						//starts game
	                        	// Continues the running match if one was started and not ended;
	                        	// otherwise it clears the match fields and opens team choice.
	                        	if(app.gameend!=1 && app.game==1)
	                        	{
	                        	app.state=10;app.fire=0;app.no=1;
							}
															
	                        	else {app.state=8;app.fire=0;app.no=1;app.initpara();}//TeamSelect
	                            // Also rewinds the text view, so the next text screen starts at
	                            // its first page.
	                            app.fire=0;app.no=1;app.y1=app.init;app.inc=1;app.cntri=1;app.cntrj=1;
								break;
	                        case 2:						//game2play
								app.state=3;app.fire=0;app.y1=app.init;app.inc=1;app.cntri=1;app.cntrj=1;
								break;
	                        case 3:						//how2play
								app.state=4;app.fire=0;app.y1=app.init;app.inc=1;app.cntri=1;app.cntrj=1;
								break;
	                        // sound 0 means on, matching playsnd, which plays only while it is 0.
	                        case 4: 					//sound
								if(app.sound==0)
								{
									app.sound=1;app.fire=0;	
								}																	
								else if(app.sound==1)
								{
									app.sound=0;app.fire=0;
								}
								
	                            break;
	                        case 5:						//About
								app.state=5;app.fire=0;app.y1=app.init;app.inc=1;app.cntri=1;app.cntrj=1;
								break;
	                        case 6:						//Exit
								app.state=6;
	                            app.destroyApp(false);app.notifyDestroyed();
	                            break;
	                        default:
	                            break;			
	                    }
	                    
	                    break;
	                
	            case 8://Select team
	                    // TeamInit builds the groups and random results and sets loop to 1, so the
	                    // first opponent is group-mate row 1.
	                    app.TeamInit();   
	            		app.state=13;
	                	app.fire=0;
	                	app.ut=(byte)app.team;  
	                	app.plname=app.ut;
	                	app.ot=(byte)app.urresult[app.loop][5];
	                	app.glname=app.ot;//enemy opponent
	                	
	                	System.out.println(" p "+app.plname+" g "+app.glname);
	                	app.imgl=app.playercol[app.ot][0];//matching color of opponent
	                	app.group=app.record[app.team][4];
	                	break;
	            case 9:
	                {
	                    switch(app.no)
	                    { 
	                        case 1:						//Continue2play
	                            app.state=10;
	                            app.fire=0;
	                            app.no=1;
	                            app.game=1;
	                            app.gameend=0;
	                            break;
	                        case 2:						//NewGame
	                            app.state=8;
	                            app.fire=0;
	                            app.game=0;
	                            app.gameend=1;
	                            app.initpara();
	                            break;
	                        case 3:						//MainMenu
	                            app.state=2;
	                            app.fire=0;
	                            app.no=1;
	                            app.game=1;
	                            app.gameend=0;
	                            break;
	                        default:
								break;
	                    }
	                }
	                break;
	            case 11:
	                app.state=2;
	                app.fire=0;
	                app.y1=app.init;
	                app.inc=1;
	                app.cntri=1;
	                app.cntrj=1;
	                break;
	            // fire stays 1 from state 13, so this check repeats each tick and the match starts
	            // as soon as the bar is full.
	            case 12:
	                if(app.ld>app.w-63)
	                {app.state=10;app.ld=0;app.fire=0;}
	                break;
				case 13:
					System.out.println("in 13");
					app.state=12;
					// fire is left at 1 so the versus screen moves on by itself once loading
					// finishes.
					app.fire=1;
					break;
	            // Covers the three text screens among others: any FIRE there returns to the main
	            // menu with the text view rewound.
	            default:
	                		app.state=2;
	                		app.fire=0;
	                		app.y1=app.init;
	                		app.inc=1;
	                		app.cntri=1;
	                		app.cntrj=1;
	                		break;
	                
	            	}
	            }
	            if(app.sound==0)
					app.menu[3]="Sound (on)";
	            else
					app.menu[3]="Sound (off)";
				
				if(app.gameend==0 && app.game==1)
					app.menu[0]="Continue2play";
				else if (app.gameend==1 && app.game==1)
					app.menu[0]="Play again";
				else
				{
					app.menu[0]="Start2play";
				}
				// One pixel up per tick on the text screens while auto-scrolling.
				if(app.scrl && app.state>2 && app.state<6){app.movetext(1,-1);}
	            repaint();
	        }    
	        public void keyPressed(int keyCode)
	        {
	            switch(getGameAction(keyCode))
	            {
	                case Canvas.FIRE:
	                	// Only sets the latch; scroll1 clears it when it acts on it.
	                	if(app.fire==0)
	                    {
	                		app.fire=1;System.out.println("in fire");
	                    }
	                    break;
	                default:
						// The left soft key acts like FIRE.
						if(keyCode==KEY_SOFTKEY1)
						{
							if(app.fire==0){app.fire=1;}
						}
	                    if(keyCode==Canvas.KEY_NUM0)
	                    {
	                        if(app.kpr)app.kpr=false;
	                        else app.kpr=true;//key lock
	                    }
	                    break;
	                    
	            case Canvas.UP:
	                // Pages back in paged mode; in character mode UP restarts the text from page 1
	                // once the current page is fully shown.
	                if(app.state>2 && app.state<6 && !app.scrl && app.inc>1)
	                {
	                	if(!app.scrl && app.pgw)
	                    {
	                		app.movetext(2,app.lnshft*app.fs);
							app.inc--;
	                    }
	                    else if(!app.dpt)
	                    { 
	                        app.inc=1;app.cntri=1;app.cntrj=1;
	                    }
	                }
	                if(app.state==2||app.state==8 || app.state==9)
	                {
	               	 // selno and sely move a marker 15 px per entry; no is the value the menu code
	               	 // acts on, and it wraps between 1 and the last entry.
	               	 if(app.selno>1){ app.selno--;app.sely-=15;}
	               	 if(app.selno<=1){app.selno=1;}
	                    app.no--;
	               	    if(app.state==2 && app.no<1){app.fire=0;app.sely=160;app.selno=6;app.no=6;}
	               	else if(app.state==8 && app.no<1){app.fire=0;app.sely=160;app.selno=7;app.no=3;}
	               	else if(app.state==9 && app.no<1){app.fire=0;app.sely=160;app.selno=7;app.no=3;}
					}
	            	break;
	            case Canvas.LEFT:
	            	// These keys cycle over all 20 teams, 0..19.
	            	if(app.state==8){if(--app.team<0){app.team=19;}}
					else if(app.state==13){if(--app.group<1){app.group=4;}}
					break;
	            case Canvas.RIGHT:
	                if(app.state==8){if(++app.team>19){app.team=0;}}
	                else if(app.state==13){if(++app.group>4){app.group=1;}}
	            break;
	            case Canvas.DOWN:
	                // DOWN pages forward only while inc is below this text's page count.
	                if(app.state>2 && app.state<6 && !app.scrl && app.inc<app.pg[app.state-3])
	                {
	                    if(!app.scrl && app.pgw)
	                    {
	                    		app.movetext(2,-app.lnshft*app.fs);
								app.inc++;
	                    }
	                    else if(!app.dpt)
	                    { 
	                    		// Starts the next page at its first line: with inc 2 and lpp 7,
	                    		// cntri becomes 8 and that line is revealed next.
	                    		app.inc++;app.cntri=(app.inc-1)*app.lpp;app.cntrj=1;app.y1=70;app.cntri++;
	                    }
	                }
	                if(app.state==2||app.state==8 || app.state==9)
	                {
	                	if(app.selno<=6){app.selno++;app.sely+=15;}
	                    app.no++;
	                	if(app.state==2 && app.no>6){app.fire=0;app.sely=70;app.selno=1;app.no=1;}
						else if(app.state==8 && app.no>3){app.fire=0;app.sely=70;app.selno=1;app.no=1;}
						else if(app.state==9 && app.no>3){app.fire=0;app.sely=70;app.selno=1;app.no=1;}
	                }
	            break;
	        }
	    }
	   }
		/**
		 * Opens and prefetches a MIDI player for each of the three tunes; a failure is printed and
		 * leaves that slot empty.
		 */
		public void intsnd()
    	{
        	for(int i=0;i<3;i++)
       		{
            	try
            	{
            		istream[i]=getClass().getResourceAsStream(sndnm[i]);
                	snd[i]=Manager.createPlayer(istream[i],"audio/midi"); 
		        	snd[i].prefetch();
            	}          
          	 	catch(Exception e)
       	    	{
      	      	e.printStackTrace();
        	    	System.out.println("IN");
       	   	}  
        	}	
    	}
    	public void playsnd(int ind)                                    
    	{
        try
        {
       // Stopping all three first keeps a single tune playing at a time.
       if(sound==0){
				   for(int i=0;i<3;i++){snd[i].stop();}
    			   snd[ind].start();
			  	} 
        }
        catch(MediaException m)
       	{
           	m.printStackTrace();
      		System.out.println("pl");
        }
   	}
	    
	    
	    /**
	     * Draws a grid with lines every s pixels in both directions, h/s lines each way; with s 2
	     * and h 208 that is 104 vertical and 104 horizontal lines.
	     */
	    public void anim( Graphics g, int s)
	    {
	    	g.setColor(1189238);
			for(int i=0;i<h/s;i++)
			{
					g.drawLine((i*s),0,(i*s),h);
					g.drawLine(0,(i*s),w,(i*s));
			}
	    }
	    /**
	     * Mode 1 moves the text by v unless the key lock is on, and wraps it back to the bottom;
	     * mode 2 shifts by v unconditionally and is used for paging.
	     */
	    public void movetext(int dim, int v)
	    {
	        switch(dim)
	        {
	            case 1:
	                if(!kpr)
	                {
	                    y1+=v;
	                    // Wraps once the last line has risen to just below the title. For a
	                    // 350-character text with chr 25, fs 14 and start 40 that is y1 + 14*14 +
	                    // 10 = 59, so y1 is -147; y1 falls by exactly 1 each tick, so the equality
	                    // is met.
	                    if(y1+(len[state-3]/chr)*fs+10==start+fs+5)
	                    {
	                        y1=h-30;
	                    }
	                }
	                break;
	            case 2:
	                y1+=v;
	                break;
	        }
	    }
	    /**
	     * Reveals line cntri by widening the clip by one character cell per call; after lpp lines
	     * the whole text area is opened.
	     */
	    public void shwchr(Graphics g)
	    {
	        if(cntri<=lpp)
	        {
	            if(cntrj<=chr)
	            {
	                cntrj++;
	                g.setClip(x1,start+fs*cntri,fs*cntrj,fs);//show characters step by step
	            }
	            else{cntri++;cntrj=1;}
	        }
	        else{g.setClip(0,start+fs-2,w,endp);}
	    }
	    
	    /**
	     * Each call reveals xi more characters of line cntri and draws the earlier lines of the
	     * page in full; lines are placed relative to the page, so line (inc-1)*lpp+1 sits one line
	     * below y1.
	     */
	    public void drawchrtext(Graphics g,String lines[],int xi, int in)
	    {
				g.setColor(255,255,0);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
				g.drawString(lines[0],w/2,start,17);
					
				    g.setClip(0,start+fs+10,w,endp-5);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
				    // When every line of the page is out, dpt goes false and DOWN may move to the
				    // next page.
				    if(cntri<=inc*lpp)
				    {
				        if(cntrj<=lines[cntri].length())//characters shown
				        {
				            g.drawString(lines[cntri].substring(0,cntrj),x1,y1+(cntri-(inc-1)*lpp)*fs,20);
				            cntrj+=xi;
				            dpt=true;
				        }
				        else{cntri++;cntrj=1;}
					}
				    else
				    {
				        dpt=false;//for going to char by char at the bottom again
				    }
				    // Lines already revealed on this page are drawn again on every paint, since
				    // each paint starts from the background.
				    for(int i=1+(inc-1)*lpp;i<cntri;i++){g.drawString(lines[i],x1,y1+(i-(inc-1)*lpp)*fs,20);}
	    }
	    
	    /**
	     * Draws the Down hint while more pages follow and the up hint from page 2 on; nothing is
	     * drawn in scroll mode.
	     */
	    public void drtrng(Graphics g, int in)
	    {
	        if(!scrl)
	        {
	            if(inc>=1 && inc<pg[in])
	            {
	                g.drawString("Down",w/2,180,17);
	            }
	            if(inc>=2 && inc<=pg[in])
	            {
	                g.drawString("up",w/2,start+13,17);
	            }
	        }
	    }
	    
	    /**
	     * Advances counter i and sets post[i] to a frame index that changes every jump calls and
	     * wraps after max frames; with max 3 and jump 2 the frames go 0,0,1,1,2,2,0.
	     */
	    public void imgcnt(int max,int jump,int i)
	    {
	        if(cntr[i]==max*jump){cntr[i]=0;}
	        post[i]=cntr[i]/jump;
	        cntr[i]++;
	    }
	    /**
	     * Loads nm[first..last] into img; a failed image is printed and left null, and the loop
	     * goes on. Each call then rebuilds bg2 at full screen size, so w and h must already be
	     * set.
	     */
	    public void crtimg(int first, int last, Graphics g,Image img[],String nm[])
	    {
	        int i;
	       for(i=first;i<=last;i++)
	        {
	            try
	            {
	                img[i]=Image.createImage(nm[i]);
	            }catch(Exception e)
	            {
	                    e.printStackTrace();
	                    System.out.println("Unable to create "+nm[i]);
	             }
	        }  
	        bg2=Image.createImage(w,h);//mirrored copy of the second pitch
	        // bg2 is a mirrored copy of bg[1], used when rot is FLIP_HORIZONTAL. It
	        // needs bg[1] to be loaded already.
	        DirectUtils.getDirectGraphics(bg2.getGraphics()).drawImage(bg[1],0,0,20,DirectGraphics.FLIP_HORIZONTAL);
	    }
	    
	    	    
	    /**
	     * Resets the intro and team fields; ut and ot get their real values when a match is set
	     * up.
	     */
	    public void initintro()
	    {
	        slct=0;
	        ut=2;
	        ot=-1;
	        otp=1;
	        fx=-32;
	        fc=0;
	        rx=-30;
	        ry=150;
	                    
	        tmi=0;
	        seq[0]=0;
	        seq[1]=1;
	        seq[2]=2;
	        seq[3]=3;
	    }
	    
	    /**
	     * Resets every match field for a new opponent: scores, kick count, path, keeper and wall
	     * positions, the goal rectangle for pitch 0 and the computer kick table.
	     */
	    public void initpara()
	    {
			highscorecheck = true;
			highscoretext = false;
			shwln=false;cmpai=true;
	        initintro();
	    	y2max=60;y2min=100;nou=10;x1min=10;x1max=100;
	    	bxy[0][0]=w/2;bxy[0][1]=w/2;bxy[0][2]=0;//start x,mid x,end x
	    	bxy[1][0]=200;bxy[1][1]=200;bxy[1][2]=10;//start y,mid y,end y
	    	pw=0;ang=0;crv=0;
	    	wnd=0;scalec=0;scale=5;adir=0;frsts=0;arc=0;crlvl=3;crlvr=-3;swing=5;crvc=0;
			brot=0;
			
	    	dc=0;dmv=0;
	    	chnc=false;result=false;defend=false;ukicking=true;gwin=false;
	    	tie=false;shscr=true;wldef=false;ofgp=false;shani=false;
	    	// cnt starts at 1 so the first kick is the player's: odd counts are the player's kicks
	    	// and even ones the opponent's. chkno 10 means a winner is looked for after five kicks
	    	// each.
	    	urscr=0;opscr=0;cnt=1;wl=1;rslt=" ";chkno=10;
	    	blx=bxy[0][0];bly=bxy[1][0];blc=0;d=10;gc=0;bgc=0;
	    	// The ball spots sit 30 px in from each side and at the centre; initcond picks among
	    	// them.
	    	blps[0]=30;blps[1]=w/2;blps[2]=w-30;
	    	// The wall starts 14 px left of the ball and the keeper 15 px left of the wall.
	    	dfpx=blx-14;dfpy=95;df=0;dup=0;
	    	glpx=dfpx-15;glpy=97;gmv=1;glc=0;glang=1;glmc=1;gltmx=glpx;gltmy=glpy;glf=0;
	    	pstx=38;psty=53;pstw=104;psth=45;
	    	initcmp();cmpc=0;ps=0;
	    	ctmp=0;
	    	group=1;kno=2;
		}    

	  public void mvinit()
	{
		post[0]=0;post[1]=0;post[2]=0;
		cntr[0]=0;cntr[1]=0;cntr[2]=0;cntr[3]=0;cntr[4]=0;		
	}
	//computer kicks: per ball position, [0]=direction,[1]=power/10,[2]=curve
	public void initcmp()
	{
		// ps 0 (left spot) aims at 6, ps 2 (right spot) at -6 and the centre at 4, and the power
		// is 80 in every case. For ps 1 and choice 2 this gives angle 4, power 80 and curve -1.
		bai[0][0][0]=6;bai[0][0][1]=6;bai[0][0][2]=6;bai[0][1][0]=8;bai[0][1][1]=8;bai[0][1][2]=8;bai[0][2][0]=2;bai[0][2][1]=1;bai[0][2][2]=0;
		bai[1][0][0]=4;bai[1][0][1]=4;bai[1][0][2]=4;bai[1][1][0]=8;bai[1][1][1]=8;bai[1][1][2]=8;bai[1][2][0]=-2;bai[1][2][1]=-2;bai[1][2][2]=-1;
		bai[2][0][0]=-6;bai[2][0][1]=-6;bai[2][0][2]=-6;bai[2][1][0]=8;bai[2][1][1]=8;bai[2][1][2]=8;bai[2][2][0]=-1;bai[2][2][1]=0;bai[2][2][2]=2;
	}    
		/**
		 * Sets up the next kick: ukicking flips and cnt rises, so turns alternate, and the kicker,
		 * keeper, wall kit, ball spot and pitch are chosen for that turn.
		 */
		public void initcond()
	    {
	    	//for initializing conditions;
	    	chnc=false;defend=false;result=false;ukicking=!ukicking;ofgp=false;shscr=true;wldef=false;
	    	shani=false;cmpai=true;cnt++; 
			// Even counts are the opponent's kicks: the player's keeper (glname ut) faces the
			// opponent's kicker and wall row 0 is used; odd counts swap them.
			if(cnt%2==0)
			{glname=ut;plname=ot;kno=unsran(2,4);wl=0;imgl=playercol[ut][0];} 
			else
			{
				glname=ot;plname=ut;kno=unsran(2,4);wl=1;
				imgl=playercol[ot][0];
			}		
	    	rx=-30;ry=150;
			cmpc=0;ps=0;
			bxy[0][0]=60;bxy[0][1]=w/2;bxy[0][2]=0;
			bxy[0][0]=blps[unsran(0,2)];
			bxy[1][0]=113;bxy[1][0]=200;bxy[1][1]=200;bxy[1][2]=10;
			pw=0;ang=0;crv=0;wnd=0;scale=5;adir=0;
			scalec=0;frsts=0;arc=0;crvc=0;dc=0;dmv=0;
			// unsran(0,9)/5 gives 0 for 0..4 and 1 for 5..9, so pitch 1 comes about half the time;
			// it is mirrored when unsran(0,10) is a multiple of 3.
			bgc=unsran(0,9)/5;
			if(bgc==1)
			{
				 if(unsran(0,10)%3==0)
				{
				rot=DirectGraphics.FLIP_HORIZONTAL;}
				else {rot=0;}
			}
			else {rot=0;}
			chnc=false;
			blc=0;d=10;glp=0;
			dseq[0]=unsran(0,10)/10;dseq[1]=unsran(0,10)/10;dseq[2]=unsran(0,10)/10;dseq[3]=unsran(0,10)/10;	  
			dfpx=bxy[0][0];blx=bxy[0][0];bly=bxy[1][0];
			scale=5;
			// The goal rectangle and keeper height differ per pitch and mirroring, so the hit
			// tests line up with the goal that is drawn.
			if(bgc==1 && rot==DirectGraphics.FLIP_HORIZONTAL)
				{pstx=38;psty=27;pstw=87;psth=50;glpy=83;}
			else if(bgc==1 && rot==0)
				{pstx=48;psty=28;pstw=90;psth=47;glpy=78;}
			else if(bgc==0)
				{pstx=38;psty=53;pstw=104;psth=45;glpy=97;}	    		 
			// ps records the spot for bai, and the wall and keeper are placed relative to the ball
			// for each spot.
			if(blx==w/2){ps=1;dfpx=blx-20;dfpy=95;glpx=dfpx-15;glpx=dfpx+36;}
			else if(blx==30){ps=0;dfpx=blx;dfpy=95;glpx=dfpx+57;}
			else if(blx==w-30){ps=2;dfpx=blx-57;dfpy=95;if(bgc==1 && rot==DirectGraphics.FLIP_HORIZONTAL){glpx=dfpx-5;}else {glpx=dfpx-15;}}
			df=0;dup=0;glf=0;gmv=1;glc=0;glang=1;glmc=1;gltmx=glpx;gltmy=glpy;
	    } 
	                
		/**
		 * Builds a random league: each team, from 19 down, draws groups until one has room, and
		 * its arrival order in that group sets its starting record. Then the player's group is
		 * zeroed, random results are made for the other matches and urresult column 5 is filled.
		 */
		public void TeamInit()
		{
			System.out.println("innnnnnnnnn");
       		int i=19,p=5,m=5,m1=5,l=5;
        	int freePlaces[]={0,5,5,5,5};//free places left in each group
        	// Ends after exactly 20 placements, since the four groups have five places each.
        	while(i>=0)
        	{
        	       int r=unsran(1,4);
        	       if(freePlaces[r]>0)
        	       {
        	       	record[i][4]=r;
        	       // The fifth team placed in a group (freePlaces[r] = 1) gets place 1 with 4 wins
        	       // and 12 points. The first team placed gets place 5 with no points.
        	       switch(freePlaces[r])//starting table position
        	       {
        	       	 case 1:		record[i][0]=4;record[i][1]=4;record[i][2]=0;record[i][3]=12;record[i][5]=1;break;
        	       	 case 2:		record[i][0]=4;record[i][1]=3;record[i][2]=1;record[i][3]=9;record[i][5]=2;break;
        	       	 case 3:		record[i][0]=4;record[i][1]=2;record[i][2]=2;record[i][3]=6;record[i][5]=3;break;
        	       	 case 4:		record[i][0]=4;record[i][1]=1;record[i][2]=3;record[i][3]=3;record[i][5]=4;break;
        	       	 case 5:		record[i][0]=4;record[i][1]=0;record[i][2]=4;record[i][3]=0;record[i][5]=5;break;
        	       	 default:		break;
        	       }
        	       i--;
        	       freePlaces[r]--;
        	       }
        	}
        	// The player's group starts at zero because its matches are played round by round; the
        	// other groups keep their made-up tables.
        	for(i=0;i<20;i++)//reset the player's group
        	{
        		if(record[team][4]==record[i][4])
        		{
        			record[i][0]=0;record[i][1]=0;record[i][2]=0;record[i][3]=0;
        		}
        	}
			for(int j=0;j<5;j++)
				for(int k=0;k<5;k++)
					{	
					urresult[j][k]=0;//reset result
					}
					
				// Values are 1 or 2; Update reads row i column j only for i<j, so these decide the
				// group-mates' matches, while row 0 gets the player's real results in End.
				for(int j=1;j<=4;j++)
					for(int k=1;k<=4;k++)
					urresult[j][k]=unsran(1,2);//generate result
				// k runs 1..4, so the group-mates fill rows 1..4 in ascending team index.
				int k=1;
				for(int n=0;n<20;n++)
									{
										if(record[team][4]==record[n][4] && n!=team)
    									{
    									urresult[k][5]=n;k++;
    									}
    								else if((n)==team)
    									{
    										urresult[0][5]=n;
    									}
					}
    			for(int n=0;n<5;n++)
    			{
    				System.out.println();
    				for(i=0;i<6;i++)
						{
						System.out.print(" "+urresult[n][i]);
						}
    			}
    			loop=1;
    }
    /**
     * Scores round this.loop: the local copy starts at the round and rises with i, so it pairs
     * rows i and i+round; round 2 scores (0,2), (1,3) and (2,4). Over rounds 1..4 each of the ten
     * pairs is scored once.
     */
    public void Update()
	{
		int loop=this.loop;
		System.out.println(loop+"up"+this.loop);
		for(int i=0;i<=4-this.loop;i++)
		{			
			System.out.println(i+"up"+loop);
		// 1 means row i won: its team gains a game, a win and 3 points, and row loop's team gains
		// a game and a loss; 2 is the reverse, and 0 changes nothing.
		if(urresult[i][loop]==1)
				{	
					for(int j=0;j<20;j++)
					{
						
						if(urresult[i][5]==record[j][6])
						{	
							record[j][0]++;//G
							record[j][1]++;//W
							record[j][3]=record[j][3]+3;//P
						}
						if(urresult[loop][5]==record[j][6])
						{	
							record[j][0]++;//G
							record[j][2]++;//L
						}
					}
				}	
		if(urresult[i][loop]==2)
			{
					for(int j=0;j<20;j++)
					{

						if(urresult[loop][5]==record[j][6])
						{
							record[j][0]++;//G
							record[j][1]++;//W
							record[j][3]=record[j][3]+3;//P
						}
						if(urresult[i][5]==record[j][6])
						{
							record[j][0]++;//G
							record[j][2]++;//L
						}
					}
			}
		loop++;
		}
	}
	/**
	 * Ranks the player's group by wins; since every win is worth 3 points and a loss none, this
	 * matches ranking by points.
	 */
	public void sort()
	{
		nn=0;
		System.out.println("teas"+team);
		for(int i=0;i<=19;i++)
			{
				if(record[i][4]==record[team][4])
				{
				resultw[nn][0]=record[i][1];
				resultw[nn][1]=i;//wins and index of each team of the group
				nn++;
				}
			}
			for(int i=0;i<5;i++)
			{
				System.out.print(resultw[i][0]);
				System.out.println(" "+resultw[i][1]);
			}
					for(int i=4;i>=0;i--)//bubble sort
					{
						for(int y=0;y<i;y++)
						{
					// The strict comparison keeps the collection order on ties, so the lower team
					// index ranks first.
					if(resultw[y][0]<resultw[y+1][0])
						{
						int temp=resultw[y][0];
						resultw[y][0]=resultw[y+1][0];
						resultw[y+1][0]=temp;
						temp=resultw[y][1];
						resultw[y][1]=resultw[y+1][1];
						resultw[y+1][1]=temp;
						}	
						}
					}
		System.out.println("*************************");			
					for(int i=0;i<5;i++)
					{
					System.out.print(resultw[i][0]);
					System.out.println(" "+resultw[i][1]);
				    }
				    
				    	// For each place, the inner loop finds the team and ends by setting i to
				    	// 20; nn rises only on a match, which needs all five rows filled, as
				    	// TeamInit gives each group five teams.
				    	for(nn=0;nn<5;)
				    	{
				    	for(int i=0;i<=19;i++)
				    	{
				    		if(resultw[nn][1]==i)
				    		{
				    			record[i][5]=nn+1;nn++;i=20;
				    		}
				    	}
				    }
			}
	/**
	 * Collects group winners other than the player's team into semi[1..3]; slot 0 is the player's.
	 */
	public void semis()
	{
		// n starts at 1 because slot 0 is the player's; this runs only when the player leads its
		// group, so exactly three other teams hold place 1 and fill slots 1..3.
		int n=1;
		for(int i=0;i<20;i++)
		{
			if(i!=team && record[i][5]==1)
			{
				semi[n]=i;n++;
			}
		}
	}
	/**
	 * Default layout: 25 characters a line, 10 lines a page, 14 px per line, scrolling on. pg is
	 * len/(chr*lpp)+1, so a 350-character text gives 350/250+1 = 2 pages.
	 */
	public void inittext()
	{
		scrl=true;pgw=true;dpt=false;
		if(scrl){init=h-30;}
		else {init=50;}
		x=20;y=20;start=40;x1=20;y1=init;fs=14;chr=25;lpp=10;
		endp=lpp*fs;
		inc=1;cntri=1;cntrj=1;lnshft=lpp;
		for(int i=0;i<=2;i++)
		{
			len[i]=texts[i].length();
			pg[i]=len[i]/(chr*lpp)+1;
		}
		game2play[0]="Game2play";
		how2play[0]="How2play";
		about[0]="About";
		for(int i=0;i<=2;i++){frmarr(texts[i],i,chr);}
	}
	    /**
	     * Returns a value in mi..mx; if the offset equals the last one returned by any call, it is
	     * moved by range/3 and pulled back if it went too far. For unsran(0,10) with last offset
	     * 3, a new 3 returns 6. A range of 1 moves it by 0, so repeats stay possible there; a
	     * range of 0 returns mx without a draw.
	     */
	    public int unsran(int mi,int mx)
	    {
	        int range=mx-mi;
	        if(range==0)return(mx);
	        // Java's % keeps the sign, so the remainder lies in -range..range and abs folds it to
	        // 0..range.
	        int k=Math.abs(ran.nextInt()%(range+1));
	        if(k==rtmp)//avoid repeating the previous value
	        {
	            k+=range/3;
	                   
	            if(k<=0)k+=range/2;
	            else if(k>=mx)k-=range/2;
	        }
	        rtmp=k;
	        return(mi+Math.abs(k));
	    }
	    /**
	     * Parses "level@score*life:health"; "3@1500*2:80" sets level 3, score 1500, life 2 and
	     * health 80. A malformed string is printed and leaves set only the fields parsed before
	     * the failure.
	     */
	    void restartGame(String settings)
		{
			try
			{
	        	level = Short.parseShort(settings.substring(0, settings.indexOf('@')));
	        	score = Integer.parseInt(settings.substring(settings.indexOf('@')+1, settings.indexOf('*')));
	        	life = Short.parseShort(settings.substring(settings.indexOf('*')+1, settings.indexOf(':')));
	        	health = Short.parseShort(settings.substring(settings.indexOf(':')+1, settings.length()));		
			}
			catch(Exception e){
				System.out.println("Here is an exception in reading Game settings" + e);
			}
		}
	    /**
	     * Adjusts the text layout for two screen sizes, 128x128 and 176x208; any other size keeps
	     * inittext's layout. On 176x208 text is paged with 30 characters a line and 7 lines a
	     * page, so a 350-character text has 350/210+1 = 2 pages.
	     */
	    public void dtcphn()
	    {
	        if(w==95 && h==65){System.out.println("30");}
	        if(w==128 && h==128)
	        {
	        	System.out.println("40");
	            x=20;y=30;start=40;endp=h-start;x1=5;y1=h;fs=12;chr=30;
	            for(int i=0;i<=2;i++){len[i]=texts[i].length();frmarr(texts[i],i,chr);}
	        }
	        if(w==176 && h==208)
	        {
	        	scrl=false;pgw=true;dpt=false;
				if(scrl){init=h-30;}
	        	else {init=70;}
	        	x=50;y=70;start=60;x1=5;y1=init;fs=14;chr=30;lpp=7;
				endp=lpp*fs;
				inc=1;cntri=1;cntrj=1;lnshft=lpp;
				 System.out.println("in");
	        	for(int i=0;i<=2;i++)
	    		{
					len[i]=texts[i].length();
	    			pg[i]=len[i]/(chr*lpp)+1;//for more than single page
					 System.out.println("Chrts"+len[i]+"Lines"+(len[i]/chr)+"Pages"+pg[i]);
	                frmarr(texts[i],i,chr);
	            }System.out.println(endp);
	        }
	    
	    }
		//splits a text into lines of at most inc characters, breaking at spaces
		public void frmarr(String text, int in, int inc)
		{
			// Word-wraps text into the line array chosen by in, starting at slot 1. The field k
			// carries over between calls and is reset for each line.
			String  test;
			// k holds the break position of the line just cut and is set back to inc for each
			// line.
			if(k<=0){k=inc;}
			// The target array's length minus the title slot is the most lines this text may take;
			// the first estimate from len is replaced for each in from 0 to 2.
			int h=len[in]/inc;
			if(in==0) {h=game2play.length-1;}
	        if(in==1) {h=how2play.length-1;}
	        if(in==2) {h=about.length-1;}
	        // Slots past the text's end are blanked, so no line is left from an earlier layout.
	        for(int i=1;i<=h;i++){if(in==0) {game2play[i]="";}if(in==1) {how2play[i]="";}if(in==2) {about[i]="";}}
	        for(int i=1;i<=h;i++)
	        {	
				// When what remains fits in inc+1 characters it becomes the last line. With inc
				// 10, "one two three four" is cut at the space at index 7 to "one two", and the
				// rest, "three four " with its added space, is 11 characters, so it is the second
				// line.
				if(text.length()<=inc+1)
				{
	                if(in==0) {game2play[i]=text.trim();}
	                if(in==1) {how2play[i]=text.trim();}
	                if(in==2) {about[i]=text.trim();}
					return;	
				}
	            test=text.substring(0,inc+1);
				k=inc;	                
				// Searches back from index inc for a space, so a line ends at a word break.
				while(test.charAt(k)!=' ')
	            {
	                k--;                
	                if(k<0)
	                {
	                    k=i*inc;
	                    break;
	                }
	            }
				// The rest starts at the break; trimming it and adding one space keeps the next
				// search consistent.
				text=text.substring(k,text.length());
	            text=text.trim().concat(" ");
	            switch(in)
	            {
	                case 0:     
	                    game2play[i]=test.substring(0,k+1);
			            game2play[i]=game2play[i].trim();
	                    break; 
	                case 1: 
	                    how2play[i]=test.substring(0,k+1);
			            how2play[i]=how2play[i].trim();
	                    break;   
	                case 2:
	                    about[i]=test.substring(0,k+1); 
			            about[i]=about[i].trim();
	                    break;
	            }    
			}
		}
		   /**
		    * Match canvas: paint both draws and moves everything for one frame, keyPressed sets
		    * keeper moves and kick phases, and scroll requests the frames.
		    */
		   public static class GameCanvas extends FullCanvas
			{
				private final SpanishLeagueFreeKick_N60 app;

				public GameCanvas(SpanishLeagueFreeKick_N60 app)
				{
					this.app = app;
					app.highscorecheck = true;
					app.highscoretext = false;
					// These sizes become the shared screen size that all layout uses.
					app.w = getWidth();
					app.h = getHeight();
				}
				public void paint(Graphics g1)
		    	{
					if(app.checkPause)
					{//group standings while paused
						DirectGraphics dg = DirectUtils.getDirectGraphics(g1);
						g1.setFont( Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM) );
						g1.setColor(0,0,0);
						g1.fillRect(0, app.h/2-7, app.w, 16);
						g1.setColor(255,255,255);
						g1.setColor(0);
						g1.fillRect(0,0,app.w,app.h);
        
						// group starts as the player's group, set when each match is arranged, and
						// LEFT and RIGHT page through the other groups while paused.
						if(app.loop<=4)
						{
						
	   						int by=6;
	   						if(app.gc%6!=0)
							{
								g1.drawImage(app.bg[9],158,by,20);
	            			dg.drawImage(app.bg[9],10,by,20,DirectGraphics.FLIP_HORIZONTAL);
							}
							g1.setColor(255,0,0);
							if(app.group==1){g1.drawString("Group A",app.w/2,by,17);}
							if(app.group==2){g1.drawString("Group B",app.w/2,by,17);}
							if(app.group==3){g1.drawString("Group C",app.w/2,by,17);}
							if(app.group==4){g1.drawString("Group D",app.w/2,by,17);}
							g1.setColor(255,255,255);
							g1.drawString("Team",5,by+15,20);
							g1.drawString("Pl",55,by+15,20);
                  			g1.drawString("W",85,by+15,20);
                   			g1.drawString("L",115,by+15,20);
                  			g1.drawString("Pts",145,by+15,20);
                    		int k=0;
    						for(int i=0;i<20;i++)
    						{
    							if(app.record[i][4]==app.group)
    							{
    								k=app.record[i][5]-1;
    								g1.drawImage(app.logo[i],5,by+15+20+k*30,20);
    								g1.drawString(""+app.record[i][0],55,by+15+25+k*30,20);													
    								g1.drawString(""+app.record[i][1],85,by+15+25+k*30,20);
    								g1.drawString(""+app.record[i][2],115,by+15+25+k*30,20);
    								g1.drawString(""+app.record[i][3],145,by+15+25+k*30,20);

    							}
    						}
						}
						else if(app.loop>4)
						{
							g1.setColor(0);
							g1.fillRect(0,0,app.w,app.h);
                 			g1.setColor(0xffffff);
							g1.drawString("Semi-final / Final",app.w/2,6,17);
							g1.drawLine(30,60,80,80);
							g1.drawLine(30,100,80,80);
							g1.drawLine(30,140,80,160);
							g1.drawLine(30,180,80,160);
							if(app.loop>=5)
							{
								g1.drawImage(app.logo[app.team],5,50,20);
								g1.drawImage(app.logo[app.semi[1]],5,90,20);
								g1.drawImage(app.logo[app.semi[2]],5,130,20);
								g1.drawImage(app.logo[app.semi[3]],5,170,20);
							}
							if(app.loop>=6)
							{
								g1.drawImage(app.logo[app.ut],65,70,20);
								g1.drawImage(app.logo[app.semi[2]],65,150,20);
							}
						}
					}
					else
					{
						// Marks a match as started, so the menus offer to continue it.
						app.game=1;
						DirectGraphics dg = DirectUtils.getDirectGraphics(g1);
						try
		            	{
							// Pitch 1 is drawn mirrored from bg2 when rot is FLIP_HORIZONTAL;
							// pitch 0 is never mirrored.
							if(app.bgc==1)
							{	
	                    		if(app.rot==DirectGraphics.FLIP_HORIZONTAL)
	                    		{
	                    			g1.drawImage(app.bg2,0,0,20);
	                    		}
								else {g1.drawImage(app.bg[app.bgc],0,0,20);}
							}
							else {g1.drawImage(app.bg[app.bgc],0,0,20);}
		                    
	                        if(!app.chnc)
		                    {
								app.gc++;
	            				if(app.gc==1000){app.gc=0;}
								g1.setColor(255,0,0);
	    					 	// The score board hides at the next multiple of 25 frames, so it
	    					 	// stays up for at most about 2 seconds.
	    					 	if(app.gc%25 == 0){app.shscr=false;}//Score
	    					 	 app.brot=90;
	   							if(app.brot>360)app.brot=0;
		                    	if(!app.result)
								{//goalkeeper: 2=jump, 4=dive left, 6=dive right
		                    		// The jump (glf 2) rises 5 px a frame to y 68 and falls back
		                    		// to the rest place; from a rest y of 97 that is six frames up
		                    		// and six down.
		                    		switch(app.glf)
				                    {
				                    	case 2:
				                    		if(app.gmv==2){app.glpy-=5;if (app.glpy<=68){app.gmv=8;}}
				                    		else if(app.gmv==8){app.glpy+=5;if (app.glpy>=app.gltmy){app.gmv=0;app.glf=0;app.glpy=app.gltmy;app.glpx=app.gltmx;app.glang=1;app.glmc=1;app.glf=0;}}
							        		g1.drawImage(app.kit[app.imgl][4],app.glpx,app.glpy,36);
					        				break;
					        			// Left dive: glang steps from 1 down to -3 every second
					        			// frame, moving the keeper from gltmx-5 to gltmx-45 and
					        			// from 16 px above rest to 8 px below; then it stays at
					        			// the new x, back at rest height.
					        			case 4:
											if(app.glang>=-3)
											{app.glpx=app.gltmx-15+app.glang*10;}
											else {app.glpy=app.gltmy;app.gltmx=app.glpx;app.glang=1;app.glmc=1;app.glf=0;break;}
											app.glpy=app.gltmy-10-app.glang*6;
				        							g1.setColor(255,0,0);
				        							g1.drawImage(app.kit[app.imgl][app.glmc],app.glpx,app.glpy,36);
				        			                 if(app.gc%2==0)
												     {
													 			app.glmc++;if(app.glmc>=3){app.glmc=3;}
													 			app.glang--;
													 }
																		break;				        
													case 6:
														// Right dive: glang steps from 1 to 3, moving the
														// keeper from gltmx-5 to gltmx+15 and from 4 px
														// above rest to 8 px below; glmc picks frames 1..3
														// and stops at 3.
														if(app.glang<=3)
														{app.glpx=app.gltmx-15+app.glang*10;}
														else {app.glpy=app.gltmy;app.glang=1;app.glmc=1;app.glf=0;app.gltmx=app.glpx;break;}
														app.glpy=app.gltmy-10+app.glang*6;
					        								g1.setColor(255,0,0);
					        								// The right dive reuses the left-dive images,
					        								// mirrored horizontally.
					        								dg.drawImage(app.kit[app.imgl][app.glmc],app.glpx,app.glpy,36,DirectGraphics.FLIP_HORIZONTAL);
					        			                    if(app.gc%2==0)
						 										{
				        		    			    				app.glmc++;if(app.glmc>=3){app.glmc=3;}
								        		         		 	app.glang++;
						        	     					}
					        								break;
				        						default:
					        								g1.drawImage(app.kit[app.imgl][0],app.glpx,app.glpy,36);
															break;
													}
		                    				}
	                    				else if(app.defend && !app.wldef)
										{
	    									if(app.ofgp)
	                    					{
	    										g1.drawImage(app.kit[app.imgl][0],app.gltmx,app.gltmy,36);g1.drawImage(app.bg[app.blc+2],app.blx,app.bly,3);}
	    									else g1.drawImage(app.kit[app.imgl][5],app.gltmx,app.gltmy,36);
										}
				                else if(!app.wldef)
	                			{
		                    			// After a goal the ball keeps dropping 5 px a frame until
		                    			// it reaches the goal's bottom edge.
		                    			if(app.bly>=app.psty+app.psth){app.bly=app.bly;}
		                    			else {app.bly+=5;}
	                					g1.drawImage(app.bg[app.blc+2],app.blx,app.bly,3);
	                					g1.drawImage(app.kit[app.imgl][0],app.gltmx,app.gltmy,36);
		                			}
		                    	//defending wall
		                    	g1.drawImage(app.kit[app.wl][Math.abs(app.dc/2)+6],app.dfpx,app.dfpy,20);
		                    	g1.drawImage(app.kit[app.wl][Math.abs(app.dc/2)+8],app.dfpx+14,app.dfpy,20);
		                    	g1.drawImage(app.kit[app.wl][Math.abs(app.dc/2)+8],app.dfpx+28,app.dfpy,20);
		                    	g1.drawImage(app.kit[app.wl][Math.abs(app.dc/2)+6],app.dfpx+42,app.dfpy,20);
		                    		if (app.wldef && app.defend)
		                    		{
			                    		g1.drawImage(app.kit[app.imgl][0],app.gltmx,app.gltmy,36);
			                    		g1.drawImage(app.bg[4],app.dfpx+10,app.dfpy+app.dfh+20,3);
			                    	}
		    						if(!app.result)
									{	
												// Tests, in order, the wall, the goal area and then
												// the keeper's body for the current dive, each
												// against a 10x10 box at the ball. A keeper test
												// that fails leaves result false, so the tests
												// repeat on the next frame.
												if(app.frsts==3 )
												{
								    			if(Menu.chkrect(g1,app.dfpx+8,app.dfpy,app.blx-5,app.bly-5,app.dfw*4-20,app.dfh,10,10))
								    			{
	                								app.wldef=true; app.defend=true; app.result=true;//ball hit the wall
								    			}
												else if(Menu.chkrect(g1,app.pstx,app.psty,app.blx-5,app.bly-5,app.pstw,app.psth,10,10))//ball inside the goal area
												{switch(app.glf)
												{
													case 2:app.defend=Menu.chkrect(g1,app.glpx+3,app.glpy-40,app.blx-5,app.bly-5,15,23,10,10);if(app.defend){app.result=true;}break;
													case 4:app.defend=Menu.chkrect(g1,app.glpx,app.glpy-25,app.blx-5,app.bly-5,15,18,10,10);if(app.defend){app.result=true;}break;
													case 6:app.defend=Menu.chkrect(g1,app.glpx+14,app.glpy-25,app.blx-5,app.bly-5,15,18,10,10);if(app.defend){app.result=true;}break;
													case 8:app.defend=Menu.chkrect(g1,app.glpx+3,app.glpy-40,app.blx-5,app.bly-5,15,23,10,10);if(app.defend){app.result=true;}break;
													// With the keeper idle, a ball inside the goal area
													// that has risen to the goal's bottom edge ends the
													// kick with defend false, which counts as a goal.
													default:if(app.defend){app.result=true;}if(app.bly<=app.psty+app.psth){app.result=true;}break;
												}}												 
										else {if(app.bly<=app.psty+app.psth){app.shani=true; if(app.bly<=0 || app.blx<=0 || app.blx>=app.w || app.bly>=app.psty+app.psth){app.result=true;app.defend=true;app.ofgp=true;}}}
													}
													
								if(app.shani)
								{//ball flying past the goal
									// The fly-past moves the ball up and outward, 4 px each way
									// when left or right of the goal or 5 px up when above it, and
									// ends as a miss 8 px beyond the screen edge.
									if(app.blx<=app.pstx){app.blx-=4;app.bly-=4;if(app.bly<=-8 || app.blx<=-8){app.result=true;app.ofgp=true;app.defend=true;app.shani=false;}}
								    else if(app.blx>=app.pstx+app.pstw){app.blx+=4;app.bly-=4;if(app.bly<=-8 || app.blx>=app.w+8){app.result=true;app.ofgp=true;app.defend=true;app.shani=false;}}
									else if(app.bly<=app.psty){app.bly-=5;if(app.bly<=-8){app.result=true;app.ofgp=true;app.defend=true;app.shani=false;}}
	    						}
	    								// Before the ball is struck, the keeper sways 3 px each
	    								// way every fourth frame and the wall 2 px every second
	    								// frame.
	    								if(app.frsts<=1 && app.gc%4==0)
	    								{//goalkeeper sways
											if(app.gmv==1){app.glpx--;++app.glc;if(app.glc>=3){app.gmv=0;}}
	                    						else if(app.gmv==0){app.glpx++;app.glc--;if(app.glc<=-3){app.gmv=1;}}
		    							}
	    								if(app.frsts<=1 && app.gc%2==0)
		    							{//wall sways
	    									if(app.dmv==1){app.dfpx--;++app.dc;if(app.dc>=2){app.dmv=0;}}
				        					else if(app.dmv==0){app.dfpx++;app.dc--;if(app.dc<=-2){app.dmv=1;}}
		    							}
		    								if(app.shwln)
		                    				{g1.drawLine(app.bxy[0][0],app.bxy[1][0],app.bxy[0][1],app.bxy[1][1]);
		                    					if(app.frsts>1)g1.drawLine(app.bxy[0][1],app.bxy[1][1],app.bxy[0][2],app.bxy[1][2]);}
		    							//frsts 0:direction;1:power;2:curve;3:ball in flight
		    							if(app.frsts==0)
		    							{
		    								// ang swings from -8 to 7 and back, one step a frame.
		    								// The pointer is 4 px sideways per step and
		    								// (10-|ang|)*3 px up: ang 0 points 30 px straight up,
		    								// and ang 5 points 20 px right and 15 px up.
		    								if(app.ukicking)
		    								{//direction pointer
		    								g1.setClip(0,0,app.w,app.h-8);
		    								app.ptrx=app.bxy[0][0]+app.ang*4;
		    								if(app.ang>=0){app.ptry=app.bxy[1][0]-(10-app.ang)*3;}
		    								else {app.ptry=app.bxy[1][0]-(10+app.ang)*3;}
		    								// fillArc from 0 over 180 degrees draws the upper half
		    								// of a 72x56 ellipse around the ball as the meter's
		    								// backdrop.
		    								g1.setColor(0,0,0);g1.fillArc(app.bxy[0][0]-36,app.bxy[1][0]-28,72,56,0,180);g1.setColor(255,0,0);
		    								g1.drawLine(app.bxy[0][0],app.bxy[1][0],app.ptrx,app.ptry);
		    								g1.setClip(0,0,app.w,app.h);
		    								if(app.ang>=-7 && app.adir==0)app.ang--;
				        						else {app.ang++;app.adir=1;if(app.ang>=7){app.adir=0;}}
	        			 							}
		    								if(app.ukicking && app.frsts<3){if(app.frsts<=1){g1.drawImage(app.bg[8],app.bxy[0][0],app.bxy[1][0],33);}else {g1.drawImage(app.bg[8],app.bxy[0][0],app.bxy[1][0],33);}}
											g1.drawImage(app.bg[2],app.blx,app.bly,3);//blx,bly--->ball to be kicked coordinates
											g1.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
											g1.drawRect(4,4,app.w-9,41);g1.setColor(100,125,100);g1.fillRect(5,5,app.w-10,40);g1.setColor(255,255,255);
												// The keeper name comes from tname row 1 and the
												// kicker from row kno, both by team index.
												g1.drawString("Goalee: "+app.tname[1][app.glname],10,10,20);
												g1.drawString("Kicker: "+app.tname[app.kno][app.plname],10,24,20);
		    								}
		    								else if(app.frsts==1)
		    								{
		    								if(app.ukicking) 
		    								{//power arc
		    								g1.setClip(0,0,app.w,app.h-8);
											g1.setColor(255,0,0);
		    								g1.fillArc(app.bxy[0][0]-36,app.bxy[1][0]-28,72,56,0,180);
		    								// pw swings 0..100 in steps of 5, and arc is
		    								// (pw/10)*18 degrees, 180 at full power. The black arc
		    								// hides 180-arc degrees from the right, so with pw 50
		    								// the upper-left quarter stays red.
		    								app.arc=(app.pw/10)*18;
		    								g1.setColor(0,0,0);g1.fillArc(app.bxy[0][0]-36,app.bxy[1][0]-28,72,56,0,180-app.arc);g1.setColor(0,0,0);
											g1.setClip(0,0,app.w,app.h);
		    								// The curve meter's limits are set around the chosen
		    								// angle, ang-swing and ang+swing, and crv starts at
		    								// ang with crvc 0.
		    								app.crlvr=app.ang+app.swing;app.crlvl=app.ang-app.swing;app.crv=app.ang;app.crvc=0;
		    								if(app.pw>=0 && app.adir==0)
				    								{
				    									app.pw+=5;
														if(app.pw>=100)app.adir=1;
				    								}
				    								else {app.pw-=5;app.adir=1;if(app.pw<=0 ){app.adir=0;}}
				   								}
		    								if(app.ukicking && app.frsts<3){if(app.frsts<=1){g1.drawImage(app.bg[8],app.bxy[0][0],app.bxy[1][0],33);}else {g1.drawImage(app.bg[8],app.bxy[0][0],app.bxy[1][0],33);}}
											g1.drawImage(app.bg[2],app.blx,app.bly,3);//blx,bly--->ball to be kicked coordinates
		    								}
									    else if(app.frsts==2)
				    						{g1.setColor(255,0,0);
												if(app.ukicking)
				    							{//curve indicator
				    								g1.setClip(0,0,app.w,app.h);g1.setColor(0,0,0);g1.fillArc(app.bxy[0][0]-36,app.bxy[1][0]-28,72,56,0,180);
		    										// crv swings from crlvl-1 up to crlvr and back, and
		    										// crvc keeps its offset from ang, -6..5 for swing 5;
		    										// the half-ellipse is 7 px wide per step of crvc,
		    										// and nothing is drawn at -6.
		    										if(app.crv>=app.crlvl && app.adir==0){app.crvc--;app.crv--;}
		    										else {app.crvc++;app.crv++;app.adir=1;if(app.crv>=app.crlvr){app.adir=0;}}
		    										g1.setColor(0,255,0);
		    										if(app.crvc >=0 ){app.ellipse(g1,app.bxy[0][0],app.bxy[1][0]-14,Math.abs(7*app.crvc),28,90,180);}
													else if(app.crvc <=-1 && app.crvc>=-app.swing){app.ellipse(g1,app.bxy[0][0],app.bxy[1][0]-14,Math.abs(7*app.crvc),28,270,180);}
			        										g1.setClip(0,0,app.w,app.h);
			        									}
		    										if(app.ukicking && app.frsts<3){if(app.frsts<=1){g1.drawImage(app.bg[8],app.bxy[0][0],app.bxy[1][0],33);}else {g1.drawImage(app.bg[8],app.bxy[0][0],app.bxy[1][0],33);}}
		    										g1.drawImage(app.bg[2],app.blx,app.bly,3);
			        							}
				    						else if(app.frsts==3 )
			        						{
			        							// crv is held to -8..8 during flight after wnd is
			        							// added.
			        							app.crv=app.crv+app.wnd;
			        							if(app.crv>=8)app.crv=8;
			        							else if(app.crv<=-8)app.crv=-8;
											    app.shscr=false;
			        								
			        								if(app.dup==1){app.dfpy-=3;if(app.dfpy<=87){app.dup=0;}}//wall jumps
								        			else if(app.dup==0){app.dfpy+=3;if(app.dfpy>=95){app.dup=2;app.dfpy=95;}}
													
													//smaller ball the farther it flies
													if(app.bly>=0 && app.bly<=100){app.blc=5;}
					        						else if(app.bly>=100 && app.bly<140){app.blc=4;}
					        						else if(app.bly>=140 && app.bly<160){app.blc=3;}
					        						else if(app.bly>=160 && app.bly<170){app.blc=2;}
					        						else if(app.bly>=170 && app.bly<180){app.blc=1;}
					        						else if(app.bly>=180 ){app.blc=0;}
				        				if(!app.wldef)
				            			{
				            				// Alternate frames flip the ball sprite, so it seems
				            				// to spin.
				            				if(app.gc%2==0)
				            				{
				            					dg.drawImage(app.bg[app.blc+2],app.blx,app.bly,3,0);
				            				}
				            				else
				            				{
				            					dg.drawImage(app.bg[app.blc+2],app.blx,app.bly,3,DirectGraphics.FLIP_HORIZONTAL);
				            				}
				            			}					
										// d drops by 3 every second frame down to 2, so each step
										// covers a larger share of what remains. The ball heads
										// for the middle point until within 5 px of its y, then
										// for the end point; from y 200 toward a middle at 160
										// with d 10 the first step lands at 196.
										if(app.gc%2==0){app.d-=3;}
										if(app.d<=2){app.d=2;}
				 	     					if(!app.shani){
		    	        					if(app.bly>=app.bxy[1][1]+5){app.blx=app.blx+(app.bxy[0][1]-app.blx)/app.d;app.bly=app.bly+(app.bxy[1][1]-app.bly)/app.d;}
		            	    				else if(app.bly>=app.bxy[1][2]-5){app.blx=app.blx+(app.bxy[0][2]-app.blx)/app.d;app.bly=app.bly+(app.bxy[1][2]-app.bly)/app.d;if(app.bly>=app.psty+app.psth &&app.bly<=app.bxy[1][2]+12){app.result=true;app.defend=true;app.ofgp=true;}}
				            	    }
				            	    g1.setColor(0,0,0);
			            	    	}
								if(!app.shani)
								{
								// On the player's kick the computer keeper commits once the ball
								// reaches y 120, diving toward the side where the path's end x
								// lies.
								if(app.ukicking)
								{if(app.bly<=120 && app.glf==0)
				                    {//computer goalkeeper dives towards the ball's end point
				                        if(app.glpx<=app.bxy[0][2]){app.glf=6;}
			                    				else if(app.glpx>=app.bxy[0][2]){app.glf=4;}
			                    				else if(app.glpy>=app.bxy[1][2]){app.glf=2;}//for jumping
					                    	else app.glf=0;	
				                    }
								}				
			            	else if(app.cmpc<=31)
		    	    	    	{//computer takes the kick
		    	    	    	app.cmpc++;
															if(app.cmpc==10)
															{
																app.ctmp=app.unsran(0,8)/3;
																app.frsts=0;
																app.ang=app.bai[app.ps][0][app.ctmp];
															}
													else if(app.cmpc==20)
															{app.frsts=1;app.pw=app.bai[app.ps][1][app.ctmp]*10;
											    		  			}
											    		  	else if(app.cmpc==25)
															{app.frsts=2;
													    	app.crv=app.bai[app.ps][2][app.ctmp];
													    	}
													    else if(app.cmpc==30)
		    											{app.bxy[0][1]=app.bxy[0][0]+app.ang*app.scale;
			    											if(app.ang>=0){app.bxy[1][1]=app.bxy[1][0]-(10-app.ang)*app.scale;}
				   											else {app.bxy[1][1]=app.bxy[1][0]-(10+app.ang)*app.scale;}
		        			                             	app.scale=3*(1+1*(app.pw/10)/1)/2;
		    	        	                                app.bxy[0][1]=app.bxy[0][0]+app.ang*app.scale;
				         	   								 if(app.ang>=0){app.bxy[1][1]=app.bxy[1][0]-(10-app.ang)*app.scale;}
				    	        	    						 else {app.bxy[1][1]=app.bxy[1][0]-(10+app.ang)*app.scale;}
			    	        									 app.scalec=3*(1+4*(app.pw/10)/5)/2;
				    	        								 app.bxy[0][2]=app.bxy[0][1]+app.crv*app.scalec;
					    	        	         					 if(app.crv>=0){app.bxy[1][2]=app.bxy[1][1]-(10-app.crv)*app.scalec;}
					    	        	    						 else {app.bxy[1][2]=app.bxy[1][1]-(10+app.crv)*app.scalec;}
			    	        									 app.dup=1;app.d=(app.bxy[1][0]-app.bxy[1][2])/20+1;
		    		    										 }
													else if(app.cmpc>=31)
		    								{app.frsts=3;
												app.cmpc++;
											}
										}
		    					}
						
										
								// Shown at the start of each kick until a key or gc hides it.
								if(app.shscr)
								{//score board
		    									g1.setColor(100,125,100);
				        						g1.fillRect(35,app.h/2-40,105,100);
				        						g1.setColor(0,0,0);
				        						g1.drawRect(34,app.h/2-41,106,101);
				        						g1.drawImage(app.logo[app.ut],app.w/2-30,app.h/2-40,17);g1.drawImage(app.logo[app.ot],app.w/2+30,app.h/2-40,17);
				        						g1.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	                            				g1.setColor(255,255,0);
				        						if(app.ukicking)
				        							{
				        								g1.drawString("It's you\u2019re turn  ",app.w/2,app.h/2+10,17);
				        								g1.drawString("to Kick now.",app.w/2,app.h/2+22,17);
													}
			        								else 
													{
														g1.drawString("It's you\u2019re turn  ",app.w/2,app.h/2+10,17);g1.drawString("to defend now.",app.w/2,app.h/2+22,17);
			        										g1.drawString("Get ready.",app.w/2,app.h/2+34,17);
														}
				        						g1.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
				                                g1.drawString("  "+app.urscr,app.w/2-35,app.h/2-10,17);        
				                                g1.drawString(" : ",app.w/2,app.h/2-30,17);                      
												g1.drawString("  "+app.opscr,app.w/2+30,app.h/2-10,17);    
										}
		    					}
			                    				// rx times the result message: it starts at -30 and
			                    				// rises by 6 a paint. At -24 the text and sound are
			                    				// chosen, the text flashes while rx%4 is not 0, and
			                    				// at 100 or more, 21 paints later, the kick is
			                    				// scored and the next one is set up.
			                    				if(app.result)
			                    				{
													 g1.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
													 app.shscr=false;
													 
			                    					if(app.rx==-24)
			                    					{     		
														if(app.defend){app.playsnd(2);}else {app.playsnd(1);}
														if(!app.ofgp && !app.wldef)
														{
															if(!app.defend)
			                    								{app.rslt="Gooaal!";app.rslt1="";
			                    								}
			                    								else if(app.ukicking)
			                    								{
			                    									if(app.unsran(0,50)%3==0)
			                    									{app.rslt="Close call, but the ";app.rslt1="goalkeeper saved that!";}
			                    									else {app.rslt="Nice curve on that ball,";app.rslt1="but you\u2019ll have to try harder!";}
			                    								}
			            												else
			            												{
			            												if(app.unsran(0,50)%3==0)
		                    												{app.rslt="Nice save!";app.rslt1=" ";}
	                    								else {app.rslt="Brilliant save!!";app.rslt1=" ";}
	                    							}
								          					}
	                    					else if(!app.wldef)
	                    					{
	                    						if(app.ukicking)
	                    						{
	                    							if(app.unsran(0,50)%3==0)
	                    							{app.rslt="So close, yet so far";app.rslt1="Try harder!";}
	                    							else {app.rslt="You'll have to try ";app.rslt1="harder to score!";}
	                    						}
	                    						else if(app.unsran(0,50)%3==0)
	                    									{app.rslt="So close, yet so far";app.rslt1="";}
	                    									else {app.rslt="So close, yet so far";app.rslt1="";}
	                    							}
	                    							else if(app.wldef)
	                    							{
	                    								if(app.unsran(0,50)%3==0)
	                    								{app.rslt="Stopped by an ";app.rslt1="unbeatable wall ";}
	                    								else {app.rslt="Tough Luck! That went";app.rslt1="straight into the wall.";}
	                    							}
	                    					}
	                    					else if(app.rx>=100)
	                    					{
	                    						app.rx=-30;
												// Neither wide nor stopped means a goal, and the
												// kick count says whose it is: even counts are the
												// opponent's.
												if(!app.ofgp && !app.defend)
				    							{if(app.cnt%2==0){app.opscr++;}
													else {app.urscr++;}
											}
														// When the scores are level after the kick limit,
														// chkno is raised by 2, so each side kicks once more
														// before the next check.
														if(app.cnt>=app.chkno)
														{if(app.opscr!=app.urscr)
	                	  									{app.tie=false; app.rslt="Game over";
				           				       					if(app.urscr>app.opscr){app.gwin=true;}else {app.gwin=false;}
				                           	   					// Where play goes on, End resets the match itself
				                           	   					// through initpara, so the return skips initcond
				                           	   					// here.
				                           	   					app.gameend=1;app.End();return;
				            	            					}
				            	        	// With chkno 10, a 3:3 score after kick 10 moves the
				            	        	// check to kick 12.
				            	        	if(app.opscr==app.urscr){app.tie=true;app.chkno=app.chkno+2;}//tie: two more kicks
	                    					}
	                							app.initcond();
											}
			                    						app.rx+=6;
													g1.setColor(255,0,0);
													g1.setColor(255,255,255);
		    		                    			if(app.rx%4!=0)
			        		                    	{
			            		            	     	g1.drawString(""+app.rslt,app.w/2,app.ry,17);
			        	        	            		g1.drawString(""+app.rslt1,app.w/2,app.ry+14,17);
													}
												}	
						
											g1.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));//to normal
		    						}
				                
		            	}catch(Exception e){
			            	// After a paint failure the match goes on against the same opponent: urresult
			            	// holds it for the group rounds up to 4, semi[] after them.
			            	if(app.loop<=4)app.ot = (byte)app.urresult[app.loop][5];
	                		app.ut = (byte)app.team;  
	                		app.plname=app.ut;
							app.glname=app.ot;//enemy opponent
							app.imgl=app.playercol[app.ot][0];//matching color of opponent	                    
							e.printStackTrace();
							}
	                	// Capped at 2; scroll only needs to know whether it has reached 2.
	                	app.gamePaint++;
	            		if(app.gamePaint>=2)app.gamePaint=2;
					}
				}
				/**
				 * Play keys act only while not paused; while paused, LEFT and RIGHT page through
				 * the groups.
				 */
				public void keyPressed(int keyCode)
				{
					switch(getGameAction(keyCode))
					{
						case Canvas.UP:{
							if(!app.checkPause)
							{
								// A jump starts only while defending, with the keeper idle (glf 0)
								// and gmv 0.
								if(!app.ukicking && app.glf==0 && app.gmv==0){app.glf=2;app.gmv=2;}//for upward jump
								app.shscr=false;
							}
						}
						break;
						case Canvas.LEFT:{ 
							if(!app.checkPause)
							{	
								if(!app.ukicking && app.glf==0)
		            			{app.glf=4;}
								app.shscr=false;
								}							
						else {app.group--;if(app.group<1){app.group=4;}}
							break;
						}
					case Canvas.RIGHT:{ 
							if(!app.checkPause)
							{	if(!app.ukicking && app.glf==0) 
		    					{app.glf=6;}
								app.shscr=false;
							}							
						else{
							app.group++;if(app.group>4){app.group=1;}}
							break;
						}
						case Canvas.DOWN:{
							if(!app.checkPause)
							{
								app.shscr=false;
							}
							break;
						}
		    			case Canvas.FIRE:{
							if(!app.checkPause)
							{
							// Each FIRE builds the part of the path for the phase it ends, then
							// moves to the next phase; frsts advances only on the player's own
							// kick, up to 3.
							if(app.frsts==0)//direction chosen
			            	{
		    						// The middle point uses the starting scale 5 here and is built
		    						// again with the power's scale on the next press.
		    						app.bxy[0][1]=app.bxy[0][0]+app.ang*app.scale;
									if(app.ang>=0){app.bxy[1][1]=app.bxy[1][0]-(10-app.ang)*app.scale;}
		            		 		else {app.bxy[1][1]=app.bxy[1][0]-(10+app.ang)*app.scale;}
		            	
		            		}
		            		else if(app.frsts==1)//power 
		            		{
								// scale grows with power: pw 60 gives 3*(1+6)/2 = 10, and pw 100
								// gives 16.
								app.scale=3*(1+1*(app.pw/10)/1)/2;
		            			app.bxy[0][1]=app.bxy[0][0]+app.ang*app.scale;
		            			if(app.ang>=0){app.bxy[1][1]=app.bxy[1][0]-(10-app.ang)*app.scale;}
		            			else {app.bxy[1][1]=app.bxy[1][0]-(10+app.ang)*app.scale;}
		            		}
		            		else if(app.frsts==2)//curve
		            		{
		            			// pw 60 gives 4*6/5 = 4 after truncation, so scalec is 3*(1+4)/2 =
		            			// 7; the end point lies crv*scalec sideways and (10-|crv|)*scalec
		            			// up from the middle.
		            			app.scalec=3*(1+4*(app.pw/10)/5)/2;
		            			app.bxy[0][2]=app.bxy[0][1]+app.crv*app.scalec;
		            			if(app.crv>=0){app.bxy[1][2]=app.bxy[1][1]-(10-app.crv)*app.scalec;}
			            		else {app.bxy[1][2]=app.bxy[1][1]-(10+app.crv)*app.scalec;}
										
		            			app.dup=1;
		            			// The step divisor grows with the height of the path: a climb of
		            			// 96 px gives 5.
		            			app.d=(app.bxy[1][0]-app.bxy[1][2])/20+1;
								} 
						   	 		if(app.ukicking && app.frsts<3)
			            			{app.frsts++;}
			                		app.adir=0;
									app.shscr=false;
							}
					break;
					}
		    		default:{
						// The left soft key leaves the match for the in-game menu, or
						// for the main menu if no match has been started.
						if(keyCode==KEY_SOFTKEY1 && !app.checkPause)
						{
							app.gamePaint=0;
							// game 1 means a match was started, so state 9 offers Continue, New
							// Game and Main Menu.
							if(app.game==1){app.state=9;}
							else {app.state=2;}
							app.no=1;
							app.display.setCurrent(app.intro);
						}
						// The right soft key toggles the standings view, which also
						// pauses play.
						if(keyCode==KEY_SOFTKEY2)
						{
							app.checkPause=!app.checkPause;
							repaint();
						}
						if(keyCode==Canvas.KEY_NUM0 && !app.checkPause){}
						if(keyCode==Canvas.KEY_NUM1 && !app.checkPause){}
					break;
					}
			}
	
}
				public void keyReleased(int keyCode) 
				{
					switch(getGameAction(keyCode))
					{
						case Canvas.UP:
							if(!app.checkPause){}
						break;
						case Canvas.LEFT:
							if(!app.checkPause){}
						break;
						case Canvas.RIGHT:
							if(!app.checkPause){}
						break;
						case Canvas.DOWN:
							if(!app.checkPause){}
						break;
						case Canvas.FIRE:
							if(!app.checkPause){}
						break;
						default:
						break;
					}
					}
	        
	        /**
	         * Called each tick in state 10: once the canvas has painted twice and is no longer
	         * shown, play is paused instead of repainted, so a match hidden by the system waits in
	         * the standings view.
	         */
	        public void scroll()
	        {
	        	if(!isShown() && app.gamePaint==2)
            	{
            		app.checkPause=true;//pause when the game is hidden
           		}
        		else
					repaint();
			}
		}
	     /**
	      * rx and ry are the full width and height of the box, centred on xc, yc; rx 21 and ry 28
	      * give a box starting at xc-10 and yc-14.
	      */
	     public void ellipse(Graphics g, int xc, int yc,int rx, int ry, int sa, int aa) 
	     {
	           g.drawArc(xc - rx / 2, yc - ry / 2, rx, ry, sa, aa);
	     }
	    
	    /**
	     * Clears img[first..last] so those images can be reclaimed.
	     */
	    public void nullimg(int first, int last,Image img[])
	    {
	        int i;
	       		for(i=first;i<=last;i++)
	        	{
	          	 	if(img[i]!=null)
	          	 	{
	                    img[i]=null;
	        		}
	    		}
	    }
		
		/**
		 * Writes each image's width into wh[0] and height into wh[1]; every slot of img must be
		 * loaded, and wh needs as many columns as img has slots.
		 */
		public void getwh(Image img[],int wh[][])
	    {
	        for(int i=0;i<img.length;i++)
	        {
	            wh[0][i]=img[i].getWidth();
	            wh[1][i]=img[i].getHeight();                
	            
	        }
	    }
	}
