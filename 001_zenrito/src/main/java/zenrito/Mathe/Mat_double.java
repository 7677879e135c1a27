/*
 * Stores an nrow by ncol matrix in one flat row-major array and offers fills, matrix-vector and
 * matrix-matrix products, a transposed product, a Tᵀ·M·T transform, and column and whole-matrix
 * assignment. Indices are not range-checked here, so bad input surfaces as array exceptions. The
 * vector products and the transform return -1 on a length or shape mismatch and 0 otherwise.
 */
package zenrito.Mathe;

public class Mat_double {  

   int nrow,ncol;
   double[] mat;
   
   public Mat_double(int nrow, int ncol)
      {
      this.nrow = nrow;
      this.ncol = ncol;
      mat = new double[nrow*ncol];
      }
      
   public final double get_element(int row, int col)
      {
      // Element (row, col) sits at row*ncol+col; in a 3x4 matrix, (2,1) is index 9.
      return(mat[row*ncol+col]);
      }
      
   public final void set_element(int row, int col, double a)
      {
      mat[row*ncol+col] = a;
      }      
      
    public final void set_to_zero()
      {
      for(int i=0;i<nrow*ncol;i++) mat[i]=0.;
      } 
      
    public final void set_to_value(double value)
      {
      for(int i=0;i<nrow*ncol;i++) 
         {
         mat[i]=value;
         }
      } 
      
      

   /**
    * Writes this times v_inp into v_res; v_res needs nrow entries and v_inp needs ncol.
    */
   public final int mult_matrix(double[] v_inp,double[] v_res)
      {
      if(v_res.length != nrow) return(-1);
      if(v_inp.length != ncol) return(-1);
      int in;
      for(int i=0;i < nrow;i++)
         {
         in=i*ncol;
         double d=0.;
         for(int k=0;k < ncol;k++)
            {
            d += mat[in + k] *v_inp[k];
            }
         v_res[i]=d;
         }
      return(0); 
      }

   /**
    * Fills erg with this times inp without any shape checks and always returns 0.
    */
   public final int mult_matrix(Mat_double inp,Mat_double erg)
      {
      int in;
      for(int i=0;i < nrow;i++)
         {
         in=i*ncol;
         for(int j=0;j < inp.ncol;j++)
             {
             double d=0.;
             for(int k=0;k < ncol;k++)
                {
                d += mat[in + k] *inp.get_element(k,j);
                }
            erg.set_element(i,j,d);
            }
         }
      return(0); 
      }
     

   /**
    * Computes the transpose times inp by stepping down column i with stride ncol, so no transposed
    * copy is built.
    */
   public final int mult_matrix_trans(double[] inp,double[] erg)
      {
      if(erg.length != ncol) return(-1);
      if(inp.length != nrow) return(-1);
      for(int i=0;i < ncol;i++)
         {
         double d=0.;
         for(int k=0;k < nrow;k++)
            {
            d +=mat[k * ncol +i] * inp[k];
            }
        erg[i] = d; 
         }
      return(0); 
      }   

      
/**
 * Copies the upper triangle over the lower, so any previous lower entries are lost.
 */
public final int make_symmetric()
   {
   if(nrow != ncol) return(-1);
   for(int i=0;i<nrow;i++)
      {
      int in=i*ncol;
      for(int j=i+1;j<ncol;j++) 
            {
            mat[j*ncol+i]=mat[in+j];      
          }     
      }
   return(0);     
   }   
   
   
public final double[] get_matrix()
   {
   return(mat);
   }   

public final void write()
   {
   int in;
   
   for(int i=0;i<nrow;i++)
      {
      in=i*ncol;
      // All elements print on one line separated by two spaces, with no break between rows.
      for(int j=0;j<ncol;j++) System.out.print("  "+mat[in+j]);
      }
   }   
   
   

   /**
    * Replaces the matrix with Tᵀ·M·T, where transf is a row-major neqe by neqe array. M·T goes
    * into a temporary c first, because the second pass overwrites mat while it still needs the
    * full product.
    */
   public final int mult_transt_matrix_trans(double[] transf)
   {
   int in,i,j,k,neqe;
   double d;
   
   if(nrow != ncol) return(-1);
   neqe=nrow;
   double[] c=new double[neqe*neqe];
   for(i=0;i < neqe;i++)
      {
      in=i*neqe;
      for(j=0;j < neqe;j++)
         {
         d=0.;
         for(k=0;k < neqe;k++)
            {
            d +=mat[in + k] * transf[k*neqe+j];
            }
        c[in+j]=d;
        } 
      }
    for(i=0;i < neqe;i++)
      {
      in=i*neqe;
      for(j=0;j < neqe;j++)
         {
         d=0.;
         for(k=0;k < neqe;k++)
            {
            d += transf[k * neqe +i] * c[k*neqe+j];
            }
        mat[in+j]=d;
        } 
      }   
      
    return(0); 
    }
    

 public final void set_column(int col,double[] a)
      {
     for(int row=0;row<nrow;row++) mat[row*ncol+col]=a[row];
      }
 
   public final void add_to_column(int col,double[] a)
      {
     for(int row=0;row<nrow;row++) mat[row*ncol+col] += a[row];
      }      
      
   
public final void set_matrix(double[] b)
   {
    for(int i=0;i<nrow*ncol;i++) 
          {
         mat[i]=b[i];  
         }
        
   }
   
   
   
/**
 * Copies element by element, so b must have at least nrow rows and ncol columns.
 */
public final void set_matrix(Mat_double b)
   {
    for(int i=0;i<nrow;i++)
        {
    for(int k=0;k<ncol;k++) 
          {
         set_element(i,k,b.get_element(i,k));  
         }
         }
   }

}
