/*
 * Builds the settings of one puzzle level from a zero-based index: grid width and height, the cell
 * numbers, two arrays of operation codes, a target value, three star counts and a move limit. All
 * the logic is in the constructor. It starts from per-instance default arrays, and a switch on
 * levelno overwrites their leading entries and sets every scalar field. The class has no other
 * methods and every field is public, so the values are read, and can be changed, straight from the
 * fields. Indexes 0 to 59 select a fixed level, and any other value, negative ones included, takes
 * the default branch.
 */
package com.ZalreRa.colornumberpuzzle;

/**
 * Each instance holds one level. The arrays are instance fields with initializers, so each new
 * LevelDesign gets its own fresh arrays, and writes made while building one level never carry over
 * into another object.
 */
public class LevelDesign {
    /**
     * Every switch branch, default included, assigns both lSizeX and lSizeY, so the initial 4 is
     * always replaced before the constructor returns.
     */
    public int lSizeX = 4;
    /**
     * The product lSizeX * lSizeY gives how many leading lNumbers entries a fixed case writes. For
     * example, 3 * 4 = 12 in cases 50 to 59.
     */
    public int lSizeY = 4;
    /**
     * Sixteen default cell values; the largest grid any case sets has 12 cells. A new level with
     * more than 16 cells would throw ArrayIndexOutOfBoundsException on assignment. Every value a
     * case writes lies between 1 and 10.
     */
    public int[] lNumbers = {3,4,5,6,
            5,6,3,4,
            5,6,5,6,
            4,5,6,4
            };
    /**
     * The number of entries each case writes equals (lSizeX - 1) * lSizeY: 2 for 2 by 2, 3 when
     * lSizeX is 2 and lSizeY is 3, 4 for lSizeX 3 and lSizeY 2, 6 for 3 by 3, 9 for lSizeX 4 and
     * lSizeY 3, and 8 for lSizeX 3 and lSizeY 4. The 24 slots exceed the maximum of 9. Cases write
     * only codes 0, 1 and 2; the 3s occur only among these defaults.
     */
    public int[] hOperations = {0,1,2,1,
            3,1,2,1,
            2,1,2,1,
            1,3,1,2,
            1,3,3,1,
            1,2,1,1};
    /**
     * The number of entries each case writes equals lSizeX * (lSizeY - 1), the mirror of
     * hOperations: 2 for 2 by 2, 4 for lSizeX 2 and lSizeY 3, 3 for lSizeX 3 and lSizeY 2, 6 for 3
     * by 3, 8 for lSizeX 4 and lSizeY 3, and 9 for lSizeX 3 and lSizeY 4. The defaults match
     * hOperations, but this is a separate array, so writing one never touches the other.
     */
    public int[] vOperations = {0,1,2,1,
            3,1,2,1,
            2,1,2,1,
            1,3,1,2,
            1,3,3,1,
            1,2,1,1};
    /**
     * Set by every branch, with values from 0 (cases 5 and 25) up to 1000 (case 26). Nothing here
     * checks it against the cell numbers.
     */
    public int lTarget;
    /**
     * In every branch lOneStarCount > lTwoStarCount > lThreeStarCount, for example 3, 2, 1 in case
     * 0 and 11, 9, 7 in cases 58 and 59.
     */
    public int lOneStarCount;
    public int lTwoStarCount;
    /**
     * The smallest of the three counts, ranging from 1 in case 0 up to 7.
     */
    public int lThreeStarCount;
    /**
     * In every branch this is larger than lOneStarCount, by 1 to 4. Case 0 has 3 and 5, case 29
     * has 9 and 10, and case 43 has 6 and 10.
     */
    public int lMaxMoves;

    /**
     * levelno is zero-based against the Level comments: 0 builds Level 1 and 59 builds Level 60.
     * Each fixed case writes lSizeX * lSizeY numbers, (lSizeX - 1) * lSizeY hOperations codes and
     * lSizeX * (lSizeY - 1) vOperations codes, then the six scalar fields, and breaks. Assignment
     * order inside a branch has no effect, because no field is read.
     */
    public LevelDesign(int levelno){

        // Each level overwrites only the leading entries it uses; the rest keep the defaults above
        switch (levelno){
            // A 2 by 2 grid: four numbers, plus hOperations[0..1] and vOperations[0..1], matching
            // (2-1)*2 = 2 and 2*(2-1) = 2. lNumbers[4] onward keep the defaults 5, 6, 3, 4 and so
            // on.
            case 0:
                //Level 1
                lNumbers[0] = 2; lNumbers[1] = 3;
                lNumbers[2] = 4; lNumbers[3] = 5;
                hOperations[0] = 0; hOperations[1] = 1;
                vOperations[0] = 0; vOperations[1] = 0;
                lSizeY = 2; lSizeX  = 2;
                lTarget = 5;
                lOneStarCount = 3; lTwoStarCount = 2; lThreeStarCount =1; lMaxMoves = 5;
                break;
            // The same 2 by 2 shape as case 0. Here all four operation codes written are 0, and
            // the star counts 4, 3, 2 sit under the move limit 6.
            case 1:
                //Level 2
                lNumbers[0] = 3; lNumbers[1] = 4;
                lNumbers[2] = 2; lNumbers[3] = 3;
                hOperations[0] = 0; hOperations[1] = 0;
                vOperations[0] = 0; vOperations[1] = 0;
                lSizeY = 2; lSizeX  = 2;
                lTarget = 10;
                lOneStarCount = 4; lTwoStarCount = 3; lThreeStarCount =2; lMaxMoves = 6;
                break;
            // Sets the sizes before the operation codes, unlike cases 0 and 1; this has no effect
            // because nothing is read. Only vOperations[1] is 1 among the codes written, and 10
            // appears as a cell value for the first time.
            case 2:
                //Level 3
                lNumbers[0] = 2; lNumbers[1] = 3; lNumbers[2] = 5; lNumbers[3] = 10;
                lSizeY = 2; lSizeX  = 2;
                hOperations[0] = 0; hOperations[1] = 0;
                vOperations[0] = 0; vOperations[1] = 1;
                lTarget = 16;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 8;
                break;
            // The first grid with lSizeY 3 and lSizeX 2: six numbers, three hOperations entries
            // ((2-1)*3) and four vOperations entries (2*(3-1)). lNumbers[6] onward keep the
            // defaults starting 3, 4.
            case 3:
                //Level 4
                lNumbers[0] = 2; lNumbers[1] = 3; lNumbers[2] = 3;
                lNumbers[3] = 4; lNumbers[4] = 4; lNumbers[5] = 4;
                lSizeY = 3; lSizeX  = 2;
                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 1;
                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 0; vOperations[3] = 0;
                lTarget = 10;
                lOneStarCount = 5; lTwoStarCount = 4; lThreeStarCount =3; lMaxMoves = 8;
                break;
            // The same 3 by 2 layout and star counts 5, 4, 3 as case 3, but with target 3 and
            // vOperations[1] = 1.
            case 4:
                //Level 5
                lNumbers[0] = 6; lNumbers[1] = 4;
                lNumbers[2] = 8; lNumbers[3] = 7;
                lNumbers[4] = 4; lNumbers[5] = 9;

                lSizeY = 3; lSizeX  = 2;
                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 1;
                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0; vOperations[3] = 0;
                lTarget = 3;
                lOneStarCount = 5; lTwoStarCount = 4; lThreeStarCount =3; lMaxMoves = 8;
                break;
            // Switches to lSizeY 2 and lSizeX 3, so the counts flip: four hOperations entries
            // ((3-1)*2) and three vOperations entries (3*(2-1)). Target 0 is stored as is.
            case 5:
                //Level 6
                lNumbers[0] = 5; lNumbers[1] = 7; lNumbers[2] = 10;
                lNumbers[3] = 3; lNumbers[4] = 8; lNumbers[5] = 4;
                lSizeY = 2; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 1; hOperations[3] = 1;
                vOperations[0] = 1; vOperations[1] = 1; vOperations[2] = 0;
                lTarget = 0;
                lOneStarCount = 5; lTwoStarCount = 4; lThreeStarCount =3; lMaxMoves = 9;
                break;
            // 2 by 3 like case 5, with lNumbers[1] = 1, the smallest cell value written so far.
            // The move limit is 9, with star counts 6, 5, 4.
            case 6:
                //Level 7
                lNumbers[0] = 5; lNumbers[1] = 1; lNumbers[2] = 5;
                lNumbers[3] = 3; lNumbers[4] = 7; lNumbers[5] = 4;
                lSizeY = 2; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 1; hOperations[3] = 0;
                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 0;
                lTarget = 10;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 9;
                break;
            // 2 by 3 with target 14; lMaxMoves 8 is 2 above lOneStarCount 6.
            case 7:
                //Level 8
                lNumbers[0] = 8; lNumbers[1] = 2; lNumbers[2] = 3;
                lNumbers[3] = 3; lNumbers[4] = 2; lNumbers[5] = 4;
                lSizeY = 2; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 0; hOperations[3] = 1;
                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;
                lTarget = 14;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 8;
                break;
            // The first branch whose hOperations[0] is 1 rather than 0. The grid and entry counts
            // are as in cases 5 to 7.
            case 8:
                //Level 9
                lNumbers[0] = 10; lNumbers[1] = 5; lNumbers[2] = 7;
                lNumbers[3] = 9; lNumbers[4] = 2; lNumbers[5] = 3;
                lSizeY = 2; lSizeX  = 3;
                hOperations[0] = 1; hOperations[1] = 1; hOperations[2] = 1; hOperations[3] = 0;
                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;
                lTarget = 1;
                lOneStarCount = 5; lTwoStarCount = 4; lThreeStarCount =3; lMaxMoves = 8;
                break;
            // Code 2 appears for the first time, at hOperations[0] and vOperations[0]. The move
            // limit of 6 is the lowest among the 2 by 3 levels.
            case 9:
                //Level 10
                lNumbers[0] = 3; lNumbers[1] = 2; lNumbers[2] = 1;
                lNumbers[3] = 4; lNumbers[4] = 2; lNumbers[5] = 3;
                lSizeY = 2; lSizeX  = 3;
                hOperations[0] = 2; hOperations[1] = 0; hOperations[2] = 1; hOperations[3] = 1;
                vOperations[0] = 2; vOperations[1] = 0; vOperations[2] = 0;
                lTarget = 9;
                lOneStarCount = 5; lTwoStarCount = 4; lThreeStarCount =3; lMaxMoves = 6;
                break;
            // The six cells repeat 2, 2, 4 twice; target 20 with move limit 8.
            case 10:
                //Level 11
                lNumbers[0] = 2; lNumbers[1] = 2; lNumbers[2] = 4;
                lNumbers[3] = 2; lNumbers[4] = 2; lNumbers[5] = 4;
                lSizeY = 2; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 1; hOperations[3] = 2;
                vOperations[0] = 0; vOperations[1] = 2; vOperations[2] = 0;
                lTarget = 20;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 8;
                break;
            // Back to lSizeY 3 and lSizeX 2, so three hOperations and four vOperations entries.
            // The move limit reaches 10 here for the first time.
            case 11:
                //Level 12
                lNumbers[0] = 3; lNumbers[1] = 5; lNumbers[2] = 2;
                lNumbers[3] = 10; lNumbers[4] = 5; lNumbers[5] = 5;
                lSizeY = 3; lSizeX  = 2;
                hOperations[0] = 2; hOperations[1] = 1; hOperations[2] = 1;
                vOperations[0] = 2; vOperations[1] = 1; vOperations[2] = 0; vOperations[3] = 1;
                lTarget = 13;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount =5; lMaxMoves = 10;
                break;
            // A 3 by 2 grid with four cells of value 5. Target 50 is the largest set so far.
            case 12:
                //Level 13
                lNumbers[0] = 7; lNumbers[1] = 2; lNumbers[2] = 5;
                lNumbers[3] = 5; lNumbers[4] = 5; lNumbers[5] = 5;
                lSizeY = 3; lSizeX  = 2;
                hOperations[0] = 1; hOperations[1] = 2; hOperations[2] = 1;
                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 0; vOperations[3] = 0;
                lTarget = 50;
                lOneStarCount = 5; lTwoStarCount = 4; lThreeStarCount =3; lMaxMoves = 8;
                break;
            // The numbers are three 10s followed by three 5s. vOperations[1] = 2 is the only code
            // 2 in this branch.
            case 13:
                //Level 14
                lNumbers[0] = 10; lNumbers[1] = 10; lNumbers[2] = 10;
                lNumbers[3] = 5; lNumbers[4] = 5; lNumbers[5] = 5;
                lSizeY = 3; lSizeX  = 2;
                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 0;
                vOperations[0] = 1; vOperations[1] = 2; vOperations[2] = 1; vOperations[3] = 1;
                lTarget = 15;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 8;
                break;
            // 2 by 3 with target 100; hOperations[1..3] are all 2, and lNumbers[5] = 10.
            case 14:
                //Level 15
                lNumbers[0] = 5; lNumbers[1] = 5; lNumbers[2] = 2;
                lNumbers[3] = 5; lNumbers[4] = 5; lNumbers[5] = 10;
                lSizeY = 2; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 2; hOperations[2] = 2;  hOperations[3] = 2;
                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;
                lTarget = 100;
                lOneStarCount = 5; lTwoStarCount = 4; lThreeStarCount =3; lMaxMoves = 8;
                break;
            // hOperations alternates 1, 2, 1, 2 across its four entries; target 25, star counts 6,
            // 5, 4.
            case 15:
                //Level 16
                lNumbers[0] = 6; lNumbers[1] = 3; lNumbers[2] = 5;
                lNumbers[3] = 4; lNumbers[4] = 2; lNumbers[5] = 5;
                lSizeY = 2; lSizeX  = 3;
                hOperations[0] = 1; hOperations[1] = 2; hOperations[2] = 1;  hOperations[3] = 2;
                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;
                lTarget = 25;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 8;
                break;
            // The last 3 by 2 grid; its three hOperations and four vOperations entries follow
            // (2-1)*3 and 2*(3-1).
            case 16:
                //Level 17
                lNumbers[0] = 5; lNumbers[1] = 5; lNumbers[2] = 3;
                lNumbers[3] = 2; lNumbers[4] = 2; lNumbers[5] = 7;
                lSizeY = 3; lSizeX  = 2;
                hOperations[0] = 1; hOperations[1] = 0; hOperations[2] = 1;
                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 2; vOperations[3] = 0;
                lTarget = 13;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 8;
                break;
            // 2 by 3; hOperations[1] is the only horizontal entry holding code 2, and the target
            // is 1.
            case 17:
                //Level 18
                lNumbers[0] = 6; lNumbers[1] = 4; lNumbers[2] = 3;
                lNumbers[3] = 3; lNumbers[4] = 5; lNumbers[5] = 2;
                lSizeY = 2; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 2; hOperations[2] = 0;  hOperations[3] = 0;
                vOperations[0] = 1; vOperations[1] = 1; vOperations[2] = 0;
                lTarget = 1;
                lOneStarCount = 5; lTwoStarCount = 4; lThreeStarCount =3; lMaxMoves = 8;
                break;
            // 2 by 3, with every written vOperations entry except index 0 set to 0; target 20,
            // limit 8.
            case 18:
                //Level 19
                lNumbers[0] = 2; lNumbers[1] = 2; lNumbers[2] = 4;
                lNumbers[3] = 3; lNumbers[4] = 5; lNumbers[5] = 3;
                lSizeY = 2; lSizeX  = 3;
                hOperations[0] = 2; hOperations[1] = 0; hOperations[2] = 0;  hOperations[3] = 0;
                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 0;
                lTarget = 20;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 8;
                break;
            // The last 2 by 3 level; four of its six cells hold 5, and the target is 8.
            case 19:
                //Level 20
                lNumbers[0] = 3; lNumbers[1] = 2; lNumbers[2] = 5;
                lNumbers[3] = 5; lNumbers[4] = 5; lNumbers[5] = 5;
                lSizeY = 2; lSizeX  = 3;
                hOperations[0] = 2; hOperations[1] = 2; hOperations[2] = 1;  hOperations[3] = 0;
                vOperations[0] = 2; vOperations[1] = 1; vOperations[2] = 1;
                lTarget = 8;
                lOneStarCount = 5; lTwoStarCount = 4; lThreeStarCount =3; lMaxMoves = 8;
                break;
            // The first 3 by 3 level: nine numbers and six entries in each operation array, since
            // (3-1)*3 and 3*(3-1) are both 6. lNumbers[9] onward keep the defaults 6, 5, 6, 4, 5,
            // 6, 4.
            case 20:
                //Level 21
                lNumbers[0] = 5; lNumbers[1] = 8; lNumbers[2] = 3;
                lNumbers[3] = 2; lNumbers[4] = 6; lNumbers[5] = 2;
                lNumbers[6] = 10; lNumbers[7] = 5; lNumbers[8] = 6;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 0;  hOperations[3] = 2; hOperations[4] = 1; hOperations[5] = 0;
                vOperations[0] = 2; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 0; vOperations[4] = 1; vOperations[5] = 0;
                lTarget = 25;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount =5; lMaxMoves = 10;
                break;
            // The same target 25 as case 20, but with lower star counts 5, 4, 3 and move limit 8.
            case 21:
                //Level 22
                lNumbers[0] = 1; lNumbers[1] = 2; lNumbers[2] = 5;
                lNumbers[3] = 6; lNumbers[4] = 3; lNumbers[5] = 4;
                lNumbers[6] = 5; lNumbers[7] = 7; lNumbers[8] = 3;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 2; hOperations[2] = 2;  hOperations[3] = 0; hOperations[4] = 1; hOperations[5] = 0;
                vOperations[0] = 2; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 2; vOperations[4] = 0; vOperations[5] = 0;
                lTarget = 25;
                lOneStarCount = 5; lTwoStarCount = 4; lThreeStarCount =3; lMaxMoves = 8;
                break;
            // Five of the nine cells are 10; target 200, and vOperations[0..2] are all 2.
            case 22:
                //Level 23
                lNumbers[0] = 10; lNumbers[1] = 5; lNumbers[2] = 10;
                lNumbers[3] = 5; lNumbers[4] = 2; lNumbers[5] = 5;
                lNumbers[6] = 10; lNumbers[7] = 10; lNumbers[8] = 10;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 1; hOperations[1] = 0; hOperations[2] = 2;  hOperations[3] = 0; hOperations[4] = 2; hOperations[5] = 0;
                vOperations[0] = 2; vOperations[1] = 2; vOperations[2] = 2;  vOperations[3] = 0; vOperations[4] = 0; vOperations[5] = 0;
                lTarget = 200;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount =5; lMaxMoves = 10;
                break;
            // Target 1; hOperations holds 1 only at indexes 4 and 5, and vOperations only at
            // indexes 2 and 3.
            case 23:
                //Level 24
                lNumbers[0] = 5; lNumbers[1] = 2; lNumbers[2] = 6;
                lNumbers[3] = 3; lNumbers[4] = 5; lNumbers[5] = 3;
                lNumbers[6] = 10; lNumbers[7] = 2; lNumbers[8] = 4;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 0;  hOperations[3] = 0; hOperations[4] = 1; hOperations[5] = 1;
                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 1; vOperations[4] = 0; vOperations[5] = 0;
                lTarget = 1;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 8;
                break;
            // The numbers 1 to 9 each appear once. Case 28 writes the same numbers, operation
            // codes, target and star counts; only lMaxMoves differs, 9 here against 8 there.
            case 24:
                //Level 25
                lNumbers[0] = 1; lNumbers[1] = 6; lNumbers[2] = 7;
                lNumbers[3] = 2; lNumbers[4] = 5; lNumbers[5] = 8;
                lNumbers[6] = 3; lNumbers[7] = 4; lNumbers[8] = 9;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 1;  hOperations[3] = 0; hOperations[4] = 1; hOperations[5] = 0;
                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 0;  vOperations[3] = 0; vOperations[4] = 0; vOperations[5] = 1;
                lTarget = 5;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 9;
                break;
            // Target 0 with move limit 10; the only codes written are 0 and 1.
            case 25:
                //Level 26
                lNumbers[0] = 10; lNumbers[1] = 5; lNumbers[2] = 6;
                lNumbers[3] = 4; lNumbers[4] = 2; lNumbers[5] = 9;
                lNumbers[6] = 2; lNumbers[7] = 3; lNumbers[8] = 7;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 1; hOperations[1] = 0; hOperations[2] = 1;  hOperations[3] = 1; hOperations[4] = 0; hOperations[5] = 1;
                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 0; vOperations[4] = 1; vOperations[5] = 1;
                lTarget = 0;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 10;
                break;
            // Target 1000, the largest anywhere; four of the six entries in each operation array
            // are 2. The star counts 6, 5, 3 drop by 2 from two stars to three.
            case 26:
                //Level 27
                lNumbers[0] = 10; lNumbers[1] = 2; lNumbers[2] = 3;
                lNumbers[3] = 5; lNumbers[4] = 5; lNumbers[5] = 10;
                lNumbers[6] = 2; lNumbers[7] = 5; lNumbers[8] = 5;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 2; hOperations[1] = 2; hOperations[2] = 1;  hOperations[3] = 2; hOperations[4] = 2; hOperations[5] = 0;
                vOperations[0] = 2; vOperations[1] = 2; vOperations[2] = 0;  vOperations[3] = 2; vOperations[4] = 0; vOperations[5] = 2;
                lTarget = 1000;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =3; lMaxMoves = 9;
                break;
            // Target 15; lNumbers[0] = 10, with move limit 10 and star counts 7, 6, 5.
            case 27:
                //Level 28
                lNumbers[0] = 10; lNumbers[1] = 3; lNumbers[2] = 5;
                lNumbers[3] = 5; lNumbers[4] = 2; lNumbers[5] = 4;
                lNumbers[6] = 2; lNumbers[7] = 7; lNumbers[8] = 6;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 2; hOperations[1] = 1; hOperations[2] = 0;  hOperations[3] = 1; hOperations[4] = 0; hOperations[5] = 1;
                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 0; vOperations[4] = 0; vOperations[5] = 1;
                lTarget = 15;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount =5; lMaxMoves = 10;
                break;
            // Matches case 24 except for lMaxMoves 8 instead of 9, so changing one of the two
            // levels leaves the other unchanged.
            case 28:
                //Level 29
                lNumbers[0] = 1; lNumbers[1] = 6; lNumbers[2] = 7;
                lNumbers[3] = 2; lNumbers[4] = 5; lNumbers[5] = 8;
                lNumbers[6] = 3; lNumbers[7] = 4; lNumbers[8] = 9;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 1;  hOperations[3] = 0; hOperations[4] = 1; hOperations[5] = 0;
                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 0;  vOperations[3] = 0; vOperations[4] = 0; vOperations[5] = 1;
                lTarget = 5;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount =4; lMaxMoves = 8;
                break;
            // Star counts 9, 8, 7 leave one move between lOneStarCount and lMaxMoves 10; target
            // 60.
            case 29:
                //Level 30
                lNumbers[0] = 8; lNumbers[1] = 4; lNumbers[2] = 7;
                lNumbers[3] = 6; lNumbers[4] = 3; lNumbers[5] = 1;
                lNumbers[6] = 2; lNumbers[7] = 3; lNumbers[8] = 2;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 0;  hOperations[3] = 1; hOperations[4] = 0; hOperations[5] = 1;
                vOperations[0] = 0; vOperations[1] = 2; vOperations[2] = 1;  vOperations[3] = 2; vOperations[4] = 0; vOperations[5] = 2;
                lTarget = 60;
                lOneStarCount = 9; lTwoStarCount = 8; lThreeStarCount =7; lMaxMoves = 10;
                break;
            // All nine numbers lie between 1 and 4; target 30.
            case 30:
                //Level 31
                lNumbers[0] = 1; lNumbers[1] = 2; lNumbers[2] = 2;
                lNumbers[3] = 3; lNumbers[4] = 2; lNumbers[5] = 1;
                lNumbers[6] = 2; lNumbers[7] = 4; lNumbers[8] = 2;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 2; hOperations[1] = 0; hOperations[2] = 0;  hOperations[3] = 2; hOperations[4] = 0; hOperations[5] = 1;
                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 0; vOperations[4] = 2; vOperations[5] = 1;
                lTarget = 30;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount = 5; lMaxMoves = 10;
                break;
            // Target 10; the two-star count of 5 is 2 below the one-star count of 7.
            case 31:
                //Level 32
                lNumbers[0] = 2; lNumbers[1] = 7; lNumbers[2] = 6;
                lNumbers[3] = 3; lNumbers[4] = 6; lNumbers[5] = 10;
                lNumbers[6] = 5; lNumbers[7] = 3; lNumbers[8] = 4;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 2; hOperations[1] = 0; hOperations[2] = 0;  hOperations[3] = 1; hOperations[4] = 0; hOperations[5] = 1;
                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 1; vOperations[4] = 2; vOperations[5] = 1;
                lTarget = 10;
                lOneStarCount = 7; lTwoStarCount = 5; lThreeStarCount = 4; lMaxMoves = 10;
                break;
            // Target 50, with star counts 8, 7, 6 and limit 10.
            case 32:
                //Level 33
                lNumbers[0] = 4; lNumbers[1] = 5; lNumbers[2] = 3;
                lNumbers[3] = 2; lNumbers[4] = 6; lNumbers[5] = 9;
                lNumbers[6] = 1; lNumbers[7] = 7; lNumbers[8] = 2;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 2; hOperations[2] = 0;  hOperations[3] = 1; hOperations[4] = 2; hOperations[5] = 0;
                vOperations[0] = 2; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 1; vOperations[4] = 0; vOperations[5] = 0;
                lTarget = 50;
                lOneStarCount = 8; lTwoStarCount = 7; lThreeStarCount = 6; lMaxMoves = 10;
                break;
            // Target 26; hOperations holds 2 at indexes 0, 2 and 4.
            case 33:
                //Level 34
                lNumbers[0] = 2; lNumbers[1] = 2; lNumbers[2] = 5;
                lNumbers[3] = 3; lNumbers[4] = 6; lNumbers[5] = 10;
                lNumbers[6] = 4; lNumbers[7] = 3; lNumbers[8] = 4;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 2; hOperations[1] = 0; hOperations[2] = 2;  hOperations[3] = 1; hOperations[4] = 2; hOperations[5] = 1;
                vOperations[0] = 1; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 0; vOperations[4] = 0; vOperations[5] = 2;
                lTarget = 26;
                lOneStarCount = 8; lTwoStarCount = 6; lThreeStarCount = 5; lMaxMoves = 10;
                break;
            // Star counts 7, 4, 3: the gap of 3 between one and two stars is the widest of any
            // branch.
            case 34:
                //Level 35
                lNumbers[0] = 6; lNumbers[1] = 7; lNumbers[2] = 10;
                lNumbers[3] = 4; lNumbers[4] = 5; lNumbers[5] = 1;
                lNumbers[6] = 1; lNumbers[7] = 2; lNumbers[8] = 2;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 1;  hOperations[3] = 2; hOperations[4] = 0; hOperations[5] = 2;
                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 0;  vOperations[3] = 2; vOperations[4] = 0; vOperations[5] = 1;
                lTarget = 14;
                lOneStarCount = 7; lTwoStarCount = 4; lThreeStarCount = 3; lMaxMoves = 10;
                break;
            // Target 3; the nine numbers span 1 to 9.
            case 35:
                //Level 36
                lNumbers[0] = 7; lNumbers[1] = 8; lNumbers[2] = 4;
                lNumbers[3] = 4; lNumbers[4] = 3; lNumbers[5] = 9;
                lNumbers[6] = 1; lNumbers[7] = 2; lNumbers[8] = 6;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 1; hOperations[1] = 2; hOperations[2] = 0;  hOperations[3] = 2; hOperations[4] = 1; hOperations[5] = 1;
                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 2; vOperations[4] = 0; vOperations[5] = 0;
                lTarget = 3;
                lOneStarCount = 7; lTwoStarCount = 5; lThreeStarCount = 4; lMaxMoves = 10;
                break;
            // Target 36; hOperations[0..2] are all 1.
            case 36:
                //Level 37
                lNumbers[0] = 6; lNumbers[1] = 8; lNumbers[2] = 7;
                lNumbers[3] = 5; lNumbers[4] = 4; lNumbers[5] = 1;
                lNumbers[6] = 10; lNumbers[7] = 3; lNumbers[8] = 2;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 1; hOperations[1] = 1; hOperations[2] = 1;  hOperations[3] = 0; hOperations[4] = 0; hOperations[5] = 1;
                vOperations[0] = 0; vOperations[1] = 2; vOperations[2] = 0;  vOperations[3] = 0; vOperations[4] = 2; vOperations[5] = 1;
                lTarget = 36;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount = 4; lMaxMoves = 10;
                break;
            // Target 12; lNumbers[8] = 8 and vOperations[5] = 2.
            case 37:
                //Level 38
                lNumbers[0] = 5; lNumbers[1] = 6; lNumbers[2] = 7;
                lNumbers[3] = 2; lNumbers[4] = 4; lNumbers[5] = 3;
                lNumbers[6] = 1; lNumbers[7] = 7; lNumbers[8] = 8;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 1; hOperations[1] = 2; hOperations[2] = 1;  hOperations[3] = 2; hOperations[4] = 0; hOperations[5] = 1;
                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 0; vOperations[4] = 0; vOperations[5] = 2;
                lTarget = 12;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount = 5; lMaxMoves = 10;
                break;
            // Target 20, with star counts 8, 7, 6.
            case 38:
                //Level 39
                lNumbers[0] = 6; lNumbers[1] = 7; lNumbers[2] = 2;
                lNumbers[3] = 3; lNumbers[4] = 4; lNumbers[5] = 5;
                lNumbers[6] = 1; lNumbers[7] = 10; lNumbers[8] = 2;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 2; hOperations[2] = 0;  hOperations[3] = 0; hOperations[4] = 1; hOperations[5] = 0;
                vOperations[0] = 2; vOperations[1] = 1; vOperations[2] = 1;  vOperations[3] = 0; vOperations[4] = 1; vOperations[5] = 0;
                lTarget = 20;
                lOneStarCount = 8; lTwoStarCount = 7; lThreeStarCount = 6; lMaxMoves = 10;
                break;
            // Target 50; vOperations[4] and vOperations[5] are both 2.
            case 39:
                //Level 40
                lNumbers[0] = 7; lNumbers[1] = 8; lNumbers[2] = 5;
                lNumbers[3] = 5; lNumbers[4] = 3; lNumbers[5] = 2;
                lNumbers[6] = 2; lNumbers[7] = 1; lNumbers[8] = 4;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 1;  hOperations[3] = 2; hOperations[4] = 0; hOperations[5] = 2;
                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 0; vOperations[4] = 2; vOperations[5] = 2;
                lTarget = 50;
                lOneStarCount = 8; lTwoStarCount = 7; lThreeStarCount = 6; lMaxMoves = 10;
                break;
            // Target 30; vOperations[0..2] are all 1.
            case 40:
                //Level 41
                lNumbers[0] = 9; lNumbers[1] = 8; lNumbers[2] = 7;
                lNumbers[3] = 2; lNumbers[4] = 4; lNumbers[5] = 3;
                lNumbers[6] = 4; lNumbers[7] = 6; lNumbers[8] = 8;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 2;  hOperations[3] = 0; hOperations[4] = 2; hOperations[5] = 1;
                vOperations[0] = 1; vOperations[1] = 1; vOperations[2] = 1;  vOperations[3] = 0; vOperations[4] = 0; vOperations[5] = 1;
                lTarget = 30;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount = 4; lMaxMoves = 10;
                break;
            // Target 2; code 2 occurs only in hOperations, at indexes 0 and 2.
            case 41:
                //Level 42
                lNumbers[0] = 7; lNumbers[1] = 2; lNumbers[2] = 5;
                lNumbers[3] = 5; lNumbers[4] = 1; lNumbers[5] = 5;
                lNumbers[6] = 6; lNumbers[7] = 7; lNumbers[8] = 9;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 2; hOperations[1] = 1; hOperations[2] = 2;  hOperations[3] = 0; hOperations[4] = 0; hOperations[5] = 1;
                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 1; vOperations[4] = 0; vOperations[5] = 1;
                lTarget = 2;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount = 5; lMaxMoves = 10;
                break;
            // Target 60; two cells hold 10, at indexes 1 and 6.
            case 42:
                //Level 43
                lNumbers[0] = 8; lNumbers[1] = 10; lNumbers[2] = 6;
                lNumbers[3] = 2; lNumbers[4] = 4; lNumbers[5] = 5;
                lNumbers[6] = 10; lNumbers[7] = 5; lNumbers[8] = 2;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 2; hOperations[1] = 1; hOperations[2] = 0;  hOperations[3] = 0; hOperations[4] = 2; hOperations[5] = 1;
                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 1; vOperations[4] = 0; vOperations[5] = 1;
                lTarget = 60;
                lOneStarCount = 8; lTwoStarCount = 7; lThreeStarCount = 6; lMaxMoves = 10;
                break;
            // Target 25; lMaxMoves 10 is 4 above lOneStarCount 6.
            case 43:
                //Level 44
                lNumbers[0] = 5; lNumbers[1] = 6; lNumbers[2] = 3;
                lNumbers[3] = 1; lNumbers[4] = 3; lNumbers[5] = 2;
                lNumbers[6] = 2; lNumbers[7] = 4; lNumbers[8] = 7;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 2;  hOperations[3] = 1; hOperations[4] = 2; hOperations[5] = 1;
                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 1; vOperations[4] = 0; vOperations[5] = 0;
                lTarget = 25;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount = 4; lMaxMoves = 10;
                break;

            // Target 29, with star counts 9, 8, 7.
            case 44:
                //Level 45
                lNumbers[0] = 5; lNumbers[1] = 1; lNumbers[2] = 4;
                lNumbers[3] = 6; lNumbers[4] = 2; lNumbers[5] = 5;
                lNumbers[6] = 7; lNumbers[7] = 3; lNumbers[8] = 9;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 2;  hOperations[3] = 1; hOperations[4] = 2; hOperations[5] = 0;
                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 1; vOperations[4] = 0; vOperations[5] = 0;
                lTarget = 29;
                lOneStarCount = 9; lTwoStarCount = 8; lThreeStarCount = 7; lMaxMoves = 10;
                break;

            // Target 20; vOperations uses only 0 and 1.
            case 45:
                //Level 46
                lNumbers[0] = 4; lNumbers[1] = 4; lNumbers[2] = 2;
                lNumbers[3] = 9; lNumbers[4] = 6; lNumbers[5] = 5;
                lNumbers[6] = 2; lNumbers[7] = 3; lNumbers[8] = 8;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 2; hOperations[2] = 1;  hOperations[3] = 0; hOperations[4] = 2; hOperations[5] = 1;
                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 0; vOperations[4] = 0; vOperations[5] = 1;
                lTarget = 20;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount = 5; lMaxMoves = 10;
                break;
            // Target 32; lNumbers[3] = 10 is the only 10.
            case 46:
                //Level 47
                lNumbers[0] = 3; lNumbers[1] = 2; lNumbers[2] = 1;
                lNumbers[3] = 10; lNumbers[4] = 7; lNumbers[5] = 8;
                lNumbers[6] = 5; lNumbers[7] = 6; lNumbers[8] = 7;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 2; hOperations[2] = 0;  hOperations[3] = 1; hOperations[4] = 1; hOperations[5] = 0;
                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 0; vOperations[4] = 0; vOperations[5] = 1;
                lTarget = 32;
                lOneStarCount = 8; lTwoStarCount = 7; lThreeStarCount = 6; lMaxMoves = 10;
                break;
            // Target 16, with star counts 7, 6, 5.
            case 47:
                //Level 48
                lNumbers[0] = 1; lNumbers[1] = 2; lNumbers[2] = 8;
                lNumbers[3] = 6; lNumbers[4] = 4; lNumbers[5] = 3;
                lNumbers[6] = 2; lNumbers[7] = 3; lNumbers[8] = 5;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 0;  hOperations[3] = 2; hOperations[4] = 0; hOperations[5] = 1;
                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 2;  vOperations[3] = 0; vOperations[4] = 1; vOperations[5] = 0;
                lTarget = 16;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount = 5; lMaxMoves = 10;
                break;
            // Target 17; hOperations has a single nonzero entry, code 2 at index 3.
            case 48:
                //Level 49
                lNumbers[0] = 6; lNumbers[1] = 3; lNumbers[2] = 2;
                lNumbers[3] = 5; lNumbers[4] = 4; lNumbers[5] = 1;
                lNumbers[6] = 3; lNumbers[7] = 7; lNumbers[8] = 8;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 0;  hOperations[3] = 2; hOperations[4] = 0; hOperations[5] = 0;
                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 1; vOperations[4] = 1; vOperations[5] = 1;
                lTarget = 17;
                lOneStarCount = 6; lTwoStarCount = 5; lThreeStarCount = 4; lMaxMoves = 10;
                break;
            // The last 3 by 3 level; the first three cells are 10 and the target is 9.
            case 49:
                //Level 50
                lNumbers[0] = 10; lNumbers[1] = 10; lNumbers[2] = 10;
                lNumbers[3] = 8; lNumbers[4] = 5; lNumbers[5] = 4;
                lNumbers[6] = 7; lNumbers[7] = 5; lNumbers[8] = 5;
                lSizeY = 3; lSizeX  = 3;
                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 1;  hOperations[3] = 0; hOperations[4] = 0; hOperations[5] = 0;
                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 1; vOperations[4] = 1; vOperations[5] = 0;
                lTarget = 9;
                lOneStarCount = 7; lTwoStarCount = 6; lThreeStarCount = 5; lMaxMoves = 10;
                break;
            // The first level with lSizeY 3 and lSizeX 4: twelve numbers, nine hOperations entries
            // ((4-1)*3) and eight vOperations entries (4*(3-1)). Only lNumbers[12..15] keep their
            // defaults, 4, 5, 6, 4.
            case 50:
                //Level 51
                lNumbers[0] = 2; lNumbers[1] = 5; lNumbers[2] = 6; lNumbers[3] = 7;
                lNumbers[4] = 3; lNumbers[5] = 4; lNumbers[6] = 5; lNumbers[7] = 8;
                lNumbers[8] = 10; lNumbers[9] = 3; lNumbers[10] = 4; lNumbers[11] = 7;
                lSizeY = 3; lSizeX  = 4;

                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 2;  hOperations[3] = 1; hOperations[4] = 1; hOperations[5] = 0;
                hOperations[6] = 1; hOperations[7] = 1; hOperations[8] = 0;

                vOperations[0] = 2; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 0; vOperations[4] = 0; vOperations[5] = 0;
                vOperations[6] = 2; vOperations[7] = 1;

                lTarget = 80;
                lOneStarCount = 9; lTwoStarCount = 7; lThreeStarCount = 6; lMaxMoves = 10;
                break;
            // Star counts 10, 8, 7 and move limit 11, the highest limit so far.
            case 51:
                //Level 52
                lNumbers[0] = 9; lNumbers[1] = 8; lNumbers[2] = 7; lNumbers[3] = 5;
                lNumbers[4] = 2; lNumbers[5] = 4; lNumbers[6] = 3; lNumbers[7] = 1;
                lNumbers[8] = 3; lNumbers[9] = 7; lNumbers[10] = 6; lNumbers[11] = 8;
                lSizeY = 3; lSizeX  = 4;

                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 0;  hOperations[3] = 0; hOperations[4] = 1; hOperations[5] = 0;
                hOperations[6] = 0; hOperations[7] = 0; hOperations[8] = 1;

                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 2;  vOperations[3] = 1; vOperations[4] = 2; vOperations[5] = 0;
                vOperations[6] = 2; vOperations[7] = 0;

                lTarget = 48;
                lOneStarCount = 10; lTwoStarCount = 8; lThreeStarCount = 7; lMaxMoves = 11;
                break;
            // Target 43, with hOperations[6..8] all 1; the limit is back to 10.
            case 52:
                //Level 53
                lNumbers[0] = 4; lNumbers[1] = 2; lNumbers[2] = 8; lNumbers[3] = 9;
                lNumbers[4] = 9; lNumbers[5] = 3; lNumbers[6] = 7; lNumbers[7] = 5;
                lNumbers[8] = 2; lNumbers[9] = 5; lNumbers[10] = 6; lNumbers[11] = 8;
                lSizeY = 3; lSizeX  = 4;

                hOperations[0] = 2; hOperations[1] = 0; hOperations[2] = 1;  hOperations[3] = 1; hOperations[4] = 0; hOperations[5] = 1;
                hOperations[6] = 1; hOperations[7] = 1; hOperations[8] = 1;

                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 2;  vOperations[3] = 1; vOperations[4] = 0; vOperations[5] = 1;
                vOperations[6] = 2; vOperations[7] = 0;

                lTarget = 43;
                lOneStarCount = 7; lTwoStarCount = 5; lThreeStarCount = 4; lMaxMoves = 10;
                break;
            // The same target 43 as case 52, but star counts 9, 7, 6 and limit 11.
            case 53:
                //Level 54
                lNumbers[0] = 5; lNumbers[1] = 8; lNumbers[2] = 9; lNumbers[3] = 2;
                lNumbers[4] = 6; lNumbers[5] = 8; lNumbers[6] = 3; lNumbers[7] = 4;
                lNumbers[8] = 1; lNumbers[9] = 3; lNumbers[10] = 5; lNumbers[11] = 7;
                lSizeY = 3; lSizeX  = 4;

                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 2;  hOperations[3] = 0; hOperations[4] = 1; hOperations[5] = 0;
                hOperations[6] = 0; hOperations[7] = 0; hOperations[8] = 1;

                vOperations[0] = 0; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 2; vOperations[4] = 0; vOperations[5] = 2;
                vOperations[6] = 0; vOperations[7] = 1;

                lTarget = 43;
                lOneStarCount = 9; lTwoStarCount = 7; lThreeStarCount = 6; lMaxMoves = 11;
                break;
            // The last level with lSizeX 4; target 59, and star counts 9, 7, 5 with a gap of 2 at
            // each step.
            case 54:
                //Level 55
                lNumbers[0] = 2; lNumbers[1] = 8; lNumbers[2] = 7; lNumbers[3] = 4;
                lNumbers[4] = 6; lNumbers[5] = 5; lNumbers[6] = 4; lNumbers[7] = 3;
                lNumbers[8] = 9; lNumbers[9] = 2; lNumbers[10] = 8; lNumbers[11] = 7;
                lSizeY = 3; lSizeX  = 4;

                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 1;  hOperations[3] = 1; hOperations[4] = 0; hOperations[5] = 2;
                hOperations[6] = 2; hOperations[7] = 0; hOperations[8] = 1;

                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 0;  vOperations[3] = 1; vOperations[4] = 0; vOperations[5] = 1;
                vOperations[6] = 0; vOperations[7] = 2;

                lTarget = 59;
                lOneStarCount = 9; lTwoStarCount = 7; lThreeStarCount = 5; lMaxMoves = 11;
                break;
            // The sizes swap to lSizeY 4 and lSizeX 3: still twelve numbers, but eight hOperations
            // entries ((3-1)*4) and nine vOperations entries (3*(4-1)), the reverse of cases 50 to
            // 54.
            case 55:
                //Level 56
                lNumbers[0] = 8; lNumbers[1] = 9; lNumbers[2] = 6;
                lNumbers[3] = 1; lNumbers[4] = 2; lNumbers[5] = 3;
                lNumbers[6] = 6; lNumbers[7] = 5; lNumbers[8] = 7;
                lNumbers[9] = 2; lNumbers[10] = 3; lNumbers[11] = 4;
                lSizeY = 4; lSizeX  = 3;

                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 1;  hOperations[3] = 1; hOperations[4] = 2; hOperations[5] = 0;
                hOperations[6] = 2; hOperations[7] = 0;

                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 1; vOperations[4] = 0; vOperations[5] = 1;
                vOperations[6] = 0; vOperations[7] = 2; vOperations[8] = 0;

                lTarget = 67;
                lOneStarCount = 9; lTwoStarCount = 8; lThreeStarCount = 6; lMaxMoves = 11;
                break;
            // Target 4; vOperations is 0 except at index 0 (code 2) and indexes 2 and 8 (code 1).
            case 56:
                //Level 57
                lNumbers[0] = 1; lNumbers[1] = 4; lNumbers[2] = 8;
                lNumbers[3] = 3; lNumbers[4] = 4; lNumbers[5] = 7;
                lNumbers[6] = 2; lNumbers[7] = 8; lNumbers[8] = 9;
                lNumbers[9] = 5; lNumbers[10] = 6; lNumbers[11] = 4;
                lSizeY = 4; lSizeX  = 3;

                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 2;  hOperations[3] = 0; hOperations[4] = 1; hOperations[5] = 1;
                hOperations[6] = 0; hOperations[7] = 2;

                vOperations[0] = 2; vOperations[1] = 0; vOperations[2] = 1;  vOperations[3] = 0; vOperations[4] = 0; vOperations[5] = 0;
                vOperations[6] = 0; vOperations[7] = 0; vOperations[8] = 1;

                lTarget = 4;
                lOneStarCount = 8; lTwoStarCount = 6; lThreeStarCount = 5; lMaxMoves = 10;
                break;
            // Target 17; hOperations holds the same eight codes as case 56.
            case 57:
                //Level 58
                lNumbers[0] = 6; lNumbers[1] = 8; lNumbers[2] = 4;
                lNumbers[3] = 7; lNumbers[4] = 9; lNumbers[5] = 3;
                lNumbers[6] = 3; lNumbers[7] = 3; lNumbers[8] = 5;
                lNumbers[9] = 2; lNumbers[10] = 1; lNumbers[11] = 4;
                lSizeY = 4; lSizeX  = 3;

                hOperations[0] = 0; hOperations[1] = 1; hOperations[2] = 2;  hOperations[3] = 0; hOperations[4] = 1; hOperations[5] = 1;
                hOperations[6] = 0; hOperations[7] = 2;

                vOperations[0] = 0; vOperations[1] = 2; vOperations[2] = 1;  vOperations[3] = 0; vOperations[4] = 1; vOperations[5] = 0;
                vOperations[6] = 0; vOperations[7] = 1; vOperations[8] = 2;

                lTarget = 17;
                lOneStarCount = 8; lTwoStarCount = 7; lThreeStarCount = 6; lMaxMoves = 10;
                break;
            // Star counts 11, 9, 7 and move limit 12 are the highest values in the table, shared
            // with case 59; target 60.
            case 58:
                //Level 59
                lNumbers[0] = 6; lNumbers[1] = 2; lNumbers[2] = 5;
                lNumbers[3] = 5; lNumbers[4] = 4; lNumbers[5] = 3;
                lNumbers[6] = 3; lNumbers[7] = 1; lNumbers[8] = 5;
                lNumbers[9] = 2; lNumbers[10] = 8; lNumbers[11] = 3;
                lSizeY = 4; lSizeX  = 3;

                hOperations[0] = 2; hOperations[1] = 0; hOperations[2] = 1;  hOperations[3] = 0; hOperations[4] = 0; hOperations[5] = 2;
                hOperations[6] = 1; hOperations[7] = 0;

                vOperations[0] = 1; vOperations[1] = 0; vOperations[2] = 2;  vOperations[3] = 2; vOperations[4] = 1; vOperations[5] = 0;
                vOperations[6] = 0; vOperations[7] = 1; vOperations[8] = 0;

                lTarget = 60;
                lOneStarCount = 11; lTwoStarCount = 9; lThreeStarCount = 7; lMaxMoves = 12;
                break;
            // The last fixed level, Level 60; any levelno above 59 falls through to the default
            // branch.
            case 59:
                //Level 60
                lNumbers[0] = 3; lNumbers[1] = 2; lNumbers[2] = 8;
                lNumbers[3] = 6; lNumbers[4] = 5; lNumbers[5] = 4;
                lNumbers[6] = 2; lNumbers[7] = 1; lNumbers[8] = 7;
                lNumbers[9] = 3; lNumbers[10] = 4; lNumbers[11] = 5;
                lSizeY = 4; lSizeX  = 3;

                hOperations[0] = 0; hOperations[1] = 0; hOperations[2] = 1;  hOperations[3] = 0; hOperations[4] = 1; hOperations[5] = 0;
                hOperations[6] = 1; hOperations[7] = 1;

                vOperations[0] = 0; vOperations[1] = 1; vOperations[2] = 0;  vOperations[3] = 2; vOperations[4] = 0; vOperations[5] = 1;
                vOperations[6] = 2; vOperations[7] = 0; vOperations[8] = 2;

                lTarget = 42;
                lOneStarCount = 11; lTwoStarCount = 9; lThreeStarCount = 7; lMaxMoves = 12;
                break;

            // Fallback for any other levelno. It sets a 2 by 3 grid but writes only four numbers,
            // so cells 4 and 5 keep the array defaults 5 and 6. Both operation arrays also keep
            // their defaults.
            default:
                lNumbers[0] = 9; lNumbers[1] = 3; lNumbers[2] = 5; lNumbers[3] = 1;
                lSizeX = 2; lSizeY = 3; lTarget = 10;
                // Star counts 4, 3, 2 and move limit 6 are the same as in case 1.
                lOneStarCount = 4; lTwoStarCount = 3; lThreeStarCount = 2; lMaxMoves = 6;
        }//EOF switch
    }//EOF Constructor
}//EOF LevelDesign Class
