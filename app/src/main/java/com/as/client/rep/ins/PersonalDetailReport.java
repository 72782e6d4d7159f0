/*
 * Builds and shows a personal detail form or identity card for one person. Callers construct it
 * with a lookup, the person and optionally a profile and card flag. They may supply previous
 * academic records and relations through the setters, then call printPersonalDetail. That method
 * turns both lists into AcademicRecord rows tagged by category, picks one of four layouts by
 * occupation id and card flag, fills the parameters through fillParameters plus year, class and
 * joining details, and opens a viewer.
 */
package com.as.client.rep.ins;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AcademicRecord;
import com.as.common.messages.Designation;
import com.as.common.messages.Person;
import com.as.common.messages.Relation;
import com.as.common.messages.StudentProfile;
import com.as.common.utils.AppHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public class PersonalDetailReport
{
    /**
     * Supplies company name, academic year, settings, and names for masters, quotas, classes,
     * sections and related persons by id.
     */
    private final ReportDataLookup context;
    private Person student;
    /**
     * Stays null with the two-argument constructor. The other constructors replace a null profile
     * with an empty StudentProfile.
     */
    private StudentProfile t_StudProfile;

   /**
     * @param dataLookup
     * This constructor determines that whether reports is related to Hotel Modules or Not.
     */
    public PersonalDetailReport(ReportDataLookup dataLookup,Person Student)
    {
	context=dataLookup;
        this.student=Student;
        // hotelModule is true only for module name "HOTEL". The other constructors leave it false,
        // so their reports always get the year, class and joining-date parameters.
        this.hotelModule=this.student.getModuleName()!=null&&this.student.getModuleName().equals("HOTEL");
    }
    
    public PersonalDetailReport(ReportDataLookup dataLookup,Person Student,StudentProfile studProfile)
    {
	context=dataLookup;
        this.student=Student;
        t_StudProfile=studProfile!=null?studProfile:new StudentProfile();
    }
    
    public PersonalDetailReport(ReportDataLookup dataLookup,Person Student,StudentProfile studProfile,boolean cardFormat)
    {
	context=dataLookup;
        this.student=Student;
        t_StudProfile=studProfile!=null?studProfile:new StudentProfile();
        this.cardFormat=cardFormat;
    }
    public  final void printPersonalDetail()
    {
        try
        {
            // Both lists go into one vector: all previous records first, then all relations, each
            // tagged with setCategory so the layout can tell them apart.
            Vector<AcademicRecord> t_AcademicRecords=new Vector<AcademicRecord>();
            if(previousRecords!=null)
            {
                for(int i=0;i<previousRecords.size();i++)
                {
                    AcademicRecord t_record=(AcademicRecord)previousRecords.elementAt(i);
                    // Each copied row gets board text shaped as board ( detail ), with null parts
                    // empty, so board X with no detail becomes "X (  )".
                    AcademicRecord t_Record;
                    (t_Record=new AcademicRecord()).setCategory("Previous Academic Record");
                    // A null board or board detail becomes an empty string.
                    t_Record.setBoard((t_record.getBoard()==null?"":t_record.getBoard())+" ( "+(t_record.getBoardDetail()==null?"":t_record.getBoardDetail())+" )");
                    t_Record.setYear(t_record.getYear());
                    // Marks text is empty when marks obtained is null or zero. Otherwise marks and
                    // a non-zero percentage are floored to two places, e.g. 456.789 and 91.357
                    // give "456.78 (91.35 %)".
                    t_Record.setMarks((t_record.getMarksObtained()!=null&&t_record.getMarksObtained().doubleValue()!=0.0)?(t_record.getMarksObtained().setScale(2,BigDecimal.ROUND_FLOOR)+(t_record.getPercentage()!=null&&t_record.getPercentage().doubleValue()!=0.0?(" ("+t_record.getPercentage().setScale(2,BigDecimal.ROUND_FLOOR)+" %)"):"")):"");
                    // A null school gives an empty string even when a school detail exists. The
                    // detail is bracketed only after a non-null school.
                    t_Record.setSchool((t_record.getSchool()==null?"":(t_record.getSchool()+(t_record.getSchoolDetail()==null?"":(" ( "+t_record.getSchoolDetail()+" )")))));
                    t_Record.setRemarks(t_record.getRemarks());
                    t_AcademicRecords.add(t_Record);
                }
            }
            if(relations!=null)
            {
                for(int i=0;i<relations.size();i++)
                {
                    Relation relation=(Relation)relations.elementAt(i);
                    AcademicRecord t_Record=new AcademicRecord();
                    // Each relation row carries the related person's admission number and name in
                    // marks and the relation type name in year, which AcademicRecordDataSource
                    // returns for its name and relation fields.
                    Person relatedStudent =context.getPerson(relation.getRelatedPersonId());
                    t_Record.setCategory("Relations");
                    t_Record.setMarks(relatedStudent .getAdmissionNo()+" ( "+relatedStudent .getName()+" )");
                    t_Record.setYear(context.getMasterItem(relation.getRelationTypeId()).getRelationName());
                    t_Record.setRemarks(relation.getRemarks());
                    t_AcademicRecords.add(t_Record);
                }
            }
            AcademicRecordDataSource t_dataSource=new AcademicRecordDataSource(this,t_AcademicRecords);
            JasperReport jasperReport;
            // An occupation id of 5 picks the student layouts and any other id picks the staff
            // layouts. cardFormat then chooses between card and full form.
            if (student .getOccupationId()==5L)//student
            {
                if(cardFormat)
                {
                    jasperReport=new ReportLoader().loadReport("/com/as/report/objects/iCard.rep"); 
                }
                else
                {
                    jasperReport=new ReportLoader().loadReport("/com/as/report/objects/InsPersonalDetail.rep");
                }    
            }
            else//staff
            {
                if(cardFormat)
                {
                    jasperReport=new ReportLoader().loadReport("/com/as/report/objects/iCard_staff.rep"); 
                }
                else
                {
                    jasperReport=new ReportLoader().loadReport("/com/as/report/objects/PersonalStaffDetail.rep");
                }
            }
            HashMap map=new HashMap();
            // fillParameters puts the shared fields first. The puts below add to it and replace
            // AccYear with the same lookup value.
            fillParameters(map);
            if (!hotelModule)
            {
                map.put("AccYear",context.getAcademicYear());
                if(t_StudProfile!=null)
                {
                    map.put("roll",t_StudProfile!=null?t_StudProfile.getRollNo():"");
                    // Class and section names are looked up only for ids above zero; otherwise the
                    // parameter is an empty string.
                    map.put("class",t_StudProfile.getClassId()>0?context.getClassInfo(t_StudProfile.getClassId()).getName():"");
                    map.put("section",t_StudProfile.getSectionId()>0?context.getSection(t_StudProfile.getSectionId()).getName():"");
                }
                else
                {
                    map.put("roll","");
                    map.put("class","");
                    map.put("section","");
                }
                map.put("doj",AppHelper.formatDate(student .getDateOfJoining()));
            }
            map.put("Salary",student .getSalary());
            JasperPrint print=JasperFillManager.fillReport(jasperReport,map,t_dataSource);
            ReportViewer viewer=new ReportViewer(print);
            viewer.setTitle("Personal Detail");
            viewer.setVisible(true);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any exception, such as a missing layout resource or a failed lookup, ends here with
            // its message shown in an error dialog.
            MessageDialogs.showError(null,e.getMessage());
        }
        return;
    }
    
    
    /**
     * Must be called before printPersonalDetail to have an effect. A list left null adds no rows.
     */
    public final void setRelations(Vector vector)
    {
        relations=vector;
    }
    public final void setPreviousRecords(Vector vector)
    {
        previousRecords = vector;
    }
    
    /**
     * Puts the parameters shared by all four layouts and returns the same map it was given. Id
     * fields of zero or below become an empty string instead of a lookup.
     */
    public final HashMap fillParameters(HashMap map)
    {
        map.put("CompName",context.getCompanyName());
        map.put("title","Admission Form (Particulars of Candidate)");
        map.put("logo",ClientDataCache.getInstance().getLogo());
        map.put("pin",student .getPin());
        // The picture path joins the configured photo folder and the person's picture file name
        // with a backslash.
        map.put("stPicture",context.getSettings().getPhotoFolder()+"\\"+student .getPictureFile());
        map.put("name",student .getName());
        map.put("admNo",student .getAdmissionNo());
        map.put("occupation",student .getOccupationId()>0?context.getMasterItem(student .getOccupationId()).getOccupationName():"");
        map.put("fatherOccupation",student .getFatherOccupationId()>0?context.getMasterItem(student .getFatherOccupationId()).getOccupationName():"");
        map.put("father",student .getFatherName());
        map.put("mother",student .getMotherName());
        map.put("dob",AppHelper.formatDate(student .getDateOfBirth()));
        map.put("quta",student .getQuotaId()>0? context.getQuota(student .getQuotaId()).getName():"");
        map.put("annualIncome",student .getAnnualIncome());
        map.put("nationality",student .getNationality());

        map.put("maleFemale",AppCache.genderName(student .getGender()));
        map.put("contact",student .getContactNo());
        map.put("mobile",student .getMobileNo());
        map.put("officeNo",student .getOfficeNo());
        
        map.put("AccYear",context.getAcademicYear());
        map.put("urban",student .isUrban()?"Urban":"Rural");
        map.put("regnNo",student .getRegistrationNo());
        // The designation name comes from the client cache's id map rather than from the report
        // lookup.
        map.put("designation", student .getDesignationId()>0?ClientDataCache.getInstance().getDesignationsById().get(student .getDesignationId()).getName():"");
        map.put("offName",student .getOfficeName());
        map.put("motherOccu", student .getMotherOccupationId()>0?context.getMasterItem(student .getMotherOccupationId()).getOccupationName():"");
        map.put("guardian",student .getGuardian());
        map.put("address",DocumentPrintHelper.formatAddress(student .getAddress()));
        map.put("offAddress",DocumentPrintHelper.formatAddress(student .getOfficeAddress()));
        map.put("pAddress",DocumentPrintHelper.formatAddress(student .getOfficeAddress()));
        map.put("licence", student .getLicence());
        map.put("caste",student .getCaste());
        map.put("email",student .getEmail());
        map.put("isRentHouse", student .isRentHouse());
        map.put("isOwnCar", student .isOwnCar());
        map.put("isOwnTwoWeeler", student .isOwnTwoWheeler());
        return map;
    }
    
    private Vector relations=null;
    private Vector previousRecords=null;
    private boolean cardFormat=false;
    
    private boolean hotelModule=false;
}
