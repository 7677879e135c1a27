/*
 * Holds a dense matrix as an array of row arrays and supports in-place fills, copying, addition,
 * subtraction, multiplication into a caller-supplied result, transposition into a target, and a
 * Gaussian elimination solver. Most operations check dimensions first and just return without
 * changes on a mismatch. Element access through get_value and set_value ignores out-of-range
 * indices: reads give 0 and writes are dropped. The logical row count nrows can shrink or grow
 * through delete_row and insert_row while the backing array may hold more rows than that.
 */
package zenrito.Mathe;


 
public class Mat 
   {
   private int     nrows;
   private int     ncols;
   private double[][]  data;
   
   /**
    * Wraps the given array without copying, so the matrix and the caller share storage; ncols
    * comes from the first row, so an empty outer array throws.
    */
   public Mat(double[][] dat) 
      {
      data = dat;
      nrows = dat.length;
      ncols = dat[0].length;
      }
      
   /**
    * Allocates fresh storage of the same shape, so copy's shape check always passes and the result
    * is independent of the source.
    */
   public Mat(Mat dat) 
      {
      nrows = dat.get_nrows();
      ncols = dat.get_ncols();
      data=new double[nrows][ncols];
      copy(dat);
      }
      
   /**
    * If either count is below 1, nrows and ncols stay 0 and data stays null.
    */
   public Mat(int nrow, int ncol) 
      {
      if(nrow < 1)
          return;
      if(ncol < 1)
          return;
      nrows = nrow;
      ncols = ncol;
      data = new double[nrow][ncol];
      }
      
    public int get_nrows() 
       {
       return(nrows);
       }
       
    public int get_ncols() 
       {
       return(ncols);
       }
       
    /**
     * Returns the backing array itself, so writes through it change this matrix.
     */
    public double[][] get_mat() 
       {
       return(data);
       }
       
    public double get_value(int i, int k) 
       {
       if(i < 0 || i >=nrows) 
           return(0);
       if(k < 0 || k >=ncols) 
           return(0);
       return(data[i][k]);
       }
    
    public void set_value(int i, int k, double value) 
       {
       if(i < 0 || i >=nrows) 
           return;
       if(k < 0 || k >=ncols) 
           return;
       data[i][k] = value;
       }
    
    public void set_zero() 
       {
       for(int i=0;i<nrows;i++) 
          {
          for(int k=0;k<ncols;k++) 
             {
             data[i][k] = 0;
             }
          }
       }
       
    /**
     * Puts ones where i == k, so a non-square matrix gets min(nrows, ncols) ones.
     */
    public void set_unity() 
       {
       for(int i=0;i<nrows;i++) 
          {
          for(int k=0;k<ncols;k++) 
             {
             data[i][k] = 0;
             if(i == k) 
                 data[i][k] = 1.;
             }
          }
       }
       
    public void set_const(double con) 
       {
       for(int i=0;i<nrows;i++) 
          {
          for(int k=0;k<ncols;k++) 
             {
             data[i][k] = con;
             }
          }
       }
       
    /**
     * Copies row by row only when both shapes match exactly; otherwise nothing changes.
     */
    public void copy(Mat mat) 
       {
       int nr1=mat.get_nrows();
       int nc1=mat.get_ncols();
       if(nrows != nr1)
           return;
       if(ncols != nc1)
           return;
       for(int i=0;i<nrows;i++) System.arraycopy(mat.get_mat()[i],0,data[i],0,ncols);
       }
       
    public void add(Mat mat) 
       {
       int nr1=mat.get_nrows();
       int nc1=mat.get_ncols();
       if(nrows != nr1)
           return;
       if(ncols != nc1)
           return;
       for(int i=0;i<nrows;i++) 
          {
          for(int k=0;k<ncols;k++) 
             {
             set_value(i,k, get_value(i,k) + mat.get_value(i,k));
             }
          }
       }
       
    public void subtract(Mat mat) 
       {
       int nr1=mat.get_nrows();
       int nc1=mat.get_ncols();
       if(nrows != nr1)
           return;
       if(ncols != nc1)
           return;
       for(int i=0;i<nrows;i++) 
          {
          for(int k=0;k<ncols;k++) 
             {
             set_value(i,k, get_value(i,k) - mat.get_value(i,k));
             }
          }
       }
       
    /**
     * A negative col passes this check, but get_value and set_value then ignore it, so nothing
     * changes.
     */
    public void add_to_col(double[] vector, int col) 
       {
       int nr1=vector.length;
       if(nrows != nr1)
           return;
       if(col >= ncols)
           return;
       for(int i=0;i<nrows;i++) 
          {
          set_value(i,col, get_value(i,col) + vector[i]);
          }
       }
       
    /**
     * Fills erg with this times mat2, e.g. 2x3 times 3x4 gives 2x4; erg's shape is not checked,
     * and entries outside it are dropped. erg must be a separate matrix from both inputs, because
     * writing into one of them mid-loop would change sums still being computed.
     */
    public void mult(Mat mat2, Mat erg)
       {
       double summe;
       int nr2=mat2.get_nrows();
       int nc2=mat2.get_ncols();
       if(ncols != nr2)
           return;
       for(int i=0;i<nrows;i++) 
          {
          for(int k=0;k<nc2;k++) 
             {
             summe = 0;
             for(int j=0;j<ncols;j++) 
                {
                summe += get_value(i,j) * mat2.get_value(j,k);
                }
             erg.set_value(i,k, summe);
             }
          }
       }
    
    /**
     * to_mat must be ncols by nrows, e.g. a 2x3 matrix transposes into a 3x2 target.
     */
    public void transpon(Mat to_mat)
         {
        int nr=to_mat.get_ncols();
        int nc=to_mat.get_nrows();
        if(nr != nrows)
            return;
        if(nc != ncols)
            return;
        for(int i=0;i<nr;i++)
            {
            for(int k=0;k<nc;k++)
                {
                to_mat.set_value(k,i, get_value(i,k) );
                }
            }
        }    
 /**
  * Solves this times X = r_seite for every column of r_seite, using partial pivoting. Rows are
  * reordered through the index array iz instead of being swapped, and both this and r_seite are
  * overwritten. Returns false on a non-square matrix, mismatched row counts or a pivot below eps.
  * Example [[0,1],[1,1]] with right side [1,2]: column 0 picks physical row 1, iz becomes [1,0],
  * the factor for row 0 is 0, then x1 = 1/1 = 1 and x0 = (2 - 1*1)/1 = 1.
  */
 public boolean gauss(Mat x_mat, Mat r_seite) 
    {
    int nr  = this.get_nrows();
    int nc  = this.get_ncols();
    int nr1 = x_mat.get_nrows();
    int nr2 = r_seite.get_nrows();
    int nc2 = r_seite.get_ncols();
    int[] iz;
    int i,j,nmin,k,imax,izw,i1;
    double amax,eps,zw,faktor; 
    iz=new int[nr];
    eps = 1.e-25;
   if(nr != nc) 
       {
       return(false);
       }
   if((nr != nr1)|| (nr!=nr2))
       {
       return(false);
       }
    for(i=0; i < nr; i++)
         iz[i] = i; 
    // Elimination covers columns 0 to nr-2 only; for nr = 1, nmin is -1, so the loop is skipped.
    nmin = nr - 2;
    j = 0;
    while(j <= nmin)
        {
        amax = Math.abs(get_value(iz[j], j));
        imax = j;
        // From here on, j-1 is the current pivot column and j is the first column to the right of
        // it.
        j++;
        for(i = j;i < nr; i++)
            {
            zw = Math.abs(get_value(iz[i],j-1));
            if(zw > amax)
                {
                amax = zw;
                imax = i;
                }
            }
        // A largest remaining entry below eps means the matrix is treated as singular.
        if(amax < eps)
            return(false);
        // izw is the physical pivot row, swapped into logical position j-1.
        izw = iz[imax];
        iz[imax] = iz[j-1];
        iz[j-1] = izw;
         
        for( i = j; i < nr; i++)
            {
            i1 = iz[i];
            faktor = (get_value(i1, j -1)) / get_value(izw,j-1);
            
            // Starts at column j because column j-1 below the pivot is never read again, so it is
            // not zeroed.
            for(k=j;k<nr;k++)
                {
                this.set_value(i1,k,get_value(i1,k) - faktor * get_value(izw,k));
                }
            for(k=0;k<nc2;k++)
                {
                r_seite.set_value(i1,k, r_seite.get_value(i1,k) - faktor * r_seite.get_value(izw,k));
                }
            }
        } 
    // The last pivot is never checked inside the loop, so it is checked here.
    zw = get_value(iz[nr -1], nr -1);
    if(Math.abs(zw) < eps)
        return(false);
    for(k = 0;k < nc2; k++)
        {
        zw = r_seite.get_value(iz[nr -1],k);
        // x_mat row i is unknown i in original order, while its equation sits in physical row
        // iz[i].
        x_mat.set_value(nr-1,k, (zw / get_value(iz[nr -1],nr -1)));
        for(i = nmin; i>= 0; i--)
            {
            i1 = iz[i];
            zw = r_seite.get_value(i1,k);
            for(j = i+1; j < nr; j++)
                {
                zw -= get_value(i1,j) * x_mat.get_value(j,k);
                }
            x_mat.set_value(i,k, zw / get_value(i1,i));
            }
        }
    return(true);
    }  
 
 
 /**
  * Returns the first row in the inclusive range whose entry in in_col is strictly within eps of
  * value, or -1 if none matches or any bound is out of range.
  */
 public int search(int in_col, int row_begin, int row_end, double value, double eps)
    {
    int zeile=-1;
    int i;
    
    if(in_col >= ncols)  return(zeile);
    if(in_col < 0)
        return(zeile);
        
    if(row_end < row_begin)
        return(zeile);
    if(row_begin >= nrows)
        return(zeile);
    if(row_begin < 0) return(zeile);
    if(row_end >= nrows)
        return(zeile);
    if(row_end < 0) return(zeile);
    
    for( i = row_begin ; i <= row_end; i++)
        {
        if( Math.abs(data[i][in_col]-value) < eps) return(i);
        }
    return(zeile);
    }
    
 /**
  * Rows below move up one place and nrows drops, but the backing array keeps its length, so the
  * old last row stays stored beyond nrows.
  */
 public void delete_row(int row)
   {
   int i,k;
   if(row >= nrows) return;
   if(row < 0) return;
   for(i = row+1; i < nrows; i++)
      {
      for(k = 0; k < ncols; k++)
         {
         data[i-1][k] = data[i][k];
         }
      }    
   --nrows; 
   }
 
   
 /**
  * For row in range, nrows grows by one and storage is extended only when no spare stored row
  * exists; rows from row down shift one place, so row keeps its old values. Example with 3 rows
  * and row 1: row 2 moves to 3, row 1 moves to 2, and row 1 still holds its former contents.
  */
 public void insert_row(int row)
    {
    int i,k;
    if( (row >= 0) && (row < nrows) )
        {
        ++nrows;
        if(nrows > data.length)
            {
            data = java.util.Arrays.copyOf(data, nrows);
            data[nrows-1] = new double[ncols];
            }
        // shift from the bottom up so no row is overwritten before it is moved
        for(i = nrows - 2; i >= row; i--)
            {
            for(k = 0; k < ncols;k++)
                {
                data[i+1][k] = data[i][k];
                }
            }
        }
    else
        {
        // Out of range, only the count grows and no data moves.
        ++nrows;     
        }
        
    }
 
 
  /**
   * Prints each row in parentheses with comma-separated values; a null matrix prints nothing.
   */
  public static void print_matrix(Mat matrix)     
    { 
    if(matrix == null) return;
    
    int row,column; 
    for(row = 0; row < matrix.get_nrows(); row++)
       {
       System.out.print("(");
       for(column = 0; column < matrix.get_ncols(); column++)
          {
          if(column != 0)
              {
              System.out.print(",");
              }
          System.out.print(matrix.get_value(row, column));
          }
       System.out.println(")");
       }
    }   
   }
